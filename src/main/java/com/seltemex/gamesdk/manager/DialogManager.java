/*
 * Keeps each kind of dialog in a static field, so at most one of each is held at a time: a
 * progress dialog that is reused, a new-version update dialog and an upload loading dialog. The
 * update and upload show methods dismiss any held dialog before building a new one. Each close
 * method dismisses its dialog and clears the field, so the next show builds a new instance.
 */
package com.seltemex.gamesdk.manager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.seltemex.gamesdk.model.bean.UpdataResponse;
import com.seltemex.gamesdk.view.dialog.UpdataDialog;
import com.seltemex.gamesdk.view.dialog.UploadLoadingDialog;

public class DialogManager {
    private static DialogManager mDialogManager;
    /**
     * Static, so the held dialogs are shared by every caller of getInstance.
     */
    private static ProgressDialog mProgressDialog;
    private static UpdataDialog mUpdataDialog;
    private static UploadLoadingDialog mUploadLoadingDialog;

    public static DialogManager getInstance() {
        if (mDialogManager == null) {
            mDialogManager = new DialogManager();
        }
        return mDialogManager;
    }

    private DialogManager() {
    }

    /**
     * The dialog is created once and reused, and msg is applied only at creation. Later calls show
     * the old text until closeProgressDialog clears the field. It is built on the main activity
     * rather than a passed context and uses the TYPE_APPLICATION window type.
     */
    public ProgressDialog showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(TMSDKManager.getInstance().getMainActivity());
            mProgressDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
            mProgressDialog.setTitle("提示");
            mProgressDialog.setMessage(msg);
        }
        mProgressDialog.show();
        return mProgressDialog;
    }

    public void closeProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Clearing the field lets the next showProgressDialog build a new dialog that carries its
        // new message.
        mProgressDialog = null;

    }

    /**
     * 显示新版本更新dialog
     *
     * @param mContext
     * @param mUpdataResponse
     */
    public void showUpdataDialog(Context mContext, UpdataResponse mUpdataResponse) {
        // The previous update dialog is dismissed first, so only the newest one stays referenced.
        if (mUpdataDialog != null) {
            closeUpdataDialog();
        }
        mUpdataDialog = new UpdataDialog(mContext, mUpdataResponse);
        mUpdataDialog.show();
        mUpdataDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears the field only while the dismissed dialog is still the held one, so
                // dismissing an older, already replaced dialog cannot close its successor; when
                // the user dismisses the current dialog, the field is cleared here.
                if (mUpdataDialog == dialog) {
                    closeUpdataDialog();
                }
            }
        });
    }

    public void closeUpdataDialog() {
        if (mUpdataDialog != null) {
            mUpdataDialog.dismiss();
        }
        mUpdataDialog = null;
    }

    /**
     * 显示上传加载loading
     *
     * @param mContext
     */
    public void showUploadLoadingDialog(Context mContext) {
        // Follows the same replace-then-show order as the update dialog but sets no dismiss
        // listener, so a dialog dismissed elsewhere stays referenced until
        // closeUploadLoadingDialog or the next show.
        if(mUploadLoadingDialog != null){
            closeUploadLoadingDialog();
        }
        mUploadLoadingDialog = new UploadLoadingDialog(mContext);
        mUploadLoadingDialog.show();
    }

    public void closeUploadLoadingDialog() {
        if (mUploadLoadingDialog != null) {
            mUploadLoadingDialog.dismiss();
        }
        mUploadLoadingDialog = null;
    }
}
