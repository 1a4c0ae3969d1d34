/*
 * Asks the player to confirm leaving the game in a two-button alert. Confirming dismisses the
 * alert and tells DialogManager to close the exit dialog. Only when an exit callback was supplied
 * does it also clear the stored user info and report exitSuccess. Cancelling dismisses and closes
 * the same way, without touching user info or the callback.
 */
package com.telvenex.fendenex.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.telvenex.fendenex.base.BaseDialog;
import com.telvenex.fendenex.callback.ExitCallBack;
import com.telvenex.fendenex.common.UserHelper;
import com.telvenex.fendenex.manager.DialogManager;

public class ExitGameDialog extends BaseDialog {
    ExitCallBack exitCallBack;

    public ExitGameDialog(Context context, ExitCallBack callBack) {
        super(context);
        exitCallBack = callBack;
        setCancelable(true);
    }

    @Override
    public void show() {

        // Overrides show without calling the superclass, and builds and shows a new AlertDialog
        // from the inherited context on each call.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("确认退出吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                DialogManager.getInstance().closeExitGameDialog();
                if (exitCallBack != null) {
                    // User info is cleared before exitSuccess runs, so the callback already sees
                    // no logged-in user.
                    UserHelper.setUserInfo(null);
                    exitCallBack.exitSuccess();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                DialogManager.getInstance().closeExitGameDialog();
            }
        });

        builder.create().show();
    }


}
