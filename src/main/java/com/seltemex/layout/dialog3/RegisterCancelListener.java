/*
 * Handles cancelling the register dialog, such as by the back key once setCancelable(true) is set:
 * it closes the dialog through DialogManager2, then logs in with the stored account using the
 * owner dialog's context.
 */
package com.seltemex.layout.dialog3;

import android.content.DialogInterface;

import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.user.UserSession;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * <p>
 * 对话框被取消时的处理
 * </p>
 * 
 */
class RegisterCancelListener implements
        DialogInterface.OnCancelListener {
    final RegisterDialog owner;

    RegisterCancelListener(RegisterDialog registerDialog) {
        owner = registerDialog;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogManager2.getInstance().dismissRegisterDialog();
        UserSession.loginWithStoredAccount(owner.mContext);
    }
}
