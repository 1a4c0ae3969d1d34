/*
 * Keeps at most one loading dialog and one update dialog on screen, held in static fields behind a
 * lazily created singleton. Showing either kind first dismisses the one already shown, and the
 * dismiss methods close the dialog if present and clear its field.
 */
package com.seltemex.gamesdk.manager;

import android.content.Context;
import android.content.DialogInterface;

import com.seltemex.gamesdk.model.bean.UpdataResponse;
import com.seltemex.gamesdk.view.dialog.UpdataDialog;
import com.seltemex.gamesdk.view.dialog.UploadLoadingDialog;
import com.ylwl.fixpatch.AntilazyLoad;

public class DialogManager2 {

    private static UploadLoadingDialog loadingDialog;
    private static UpdataDialog updateDialog;

    private static DialogManager2 instance;

    private DialogManager2() {
        // never runs; only references AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static DialogManager2 getInstance() {
        if (instance == null) {
            instance = new DialogManager2();
        }
        return instance;
    }

    public void showLoading(Context context) {
        if (loadingDialog != null) {
            dismissLoading();
        }
        loadingDialog = new UploadLoadingDialog(context);
        loadingDialog.show();
    }

    public void showUpdate(Context context, UpdataResponse resp) {
        if (updateDialog != null) {
            dismissUpdate();
        }
        updateDialog = new UpdataDialog(context, resp);
        updateDialog.show();
        // Registered after show, this listener clears the field when the dialog closes by any
        // route, not only through dismissUpdate.
        updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(AntilazyLoad.class);
                }
            }

            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The identity check matters when showUpdate replaces a dialog: the old dialog's
                // dismiss callback can arrive after the field already holds the new one, and
                // without the check it would close the new dialog.
                if (updateDialog == dialogInterface) {
                    dismissUpdate();
                }
            }
        });
    }

    public void dismissUpdate() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        updateDialog = null;
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

}
