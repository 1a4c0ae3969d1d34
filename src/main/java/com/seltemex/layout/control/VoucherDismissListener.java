/*
 * Calls dismissVoucherDialog on the given manager when the voucher dialog closes, so voucherDialog
 * is nulled even though dismissAll never touches it.
 */
package com.seltemex.layout.control;

import android.content.DialogInterface;

import com.ylwl.fixpatch.AntilazyLoad;

class VoucherDismissListener implements DialogInterface.OnDismissListener {

    final com.seltemex.layout.control.DialogManager2 dialogManager;

    VoucherDismissListener(com.seltemex.layout.control.DialogManager2 dialogManager) {
        this.dialogManager = dialogManager;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dialog is already closed at this point, so the call mainly clears the field.
        dialogManager.dismissVoucherDialog();
    }
}
