/*
 * Runs when RegSetPwdDialog is cancelled. It closes that dialog through the manager and reopens
 * the phone register dialog with the dialog's context, account and inviteCode, the same step the
 * back arrow takes.
 */
package com.seltemex.layout.dialog3;

import android.content.DialogInterface;

import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

class RegSetPwdCancelListener implements DialogInterface.OnCancelListener {
    final RegSetPwdDialog dialog;

    RegSetPwdCancelListener(RegSetPwdDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        DialogManager2.getInstance().dismissRegSetPwdDialog();
        DialogManager2.getInstance().showPhoneRegisterDialog(dialog.mContext, dialog.account, dialog.inviteCode);
    }
}
