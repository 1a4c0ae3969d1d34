/*
 * Passes a dialog's dismiss event on to the DialogManager2 it was built with.
 */
package com.seltemex.layout.control;

import android.content.DialogInterface;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Clears idCardVerifyDialog when that dialog closes, so isIdCardVerifyDialogShowing then returns
 * false.
 */
class IdCardVerifyDismissListener implements DialogInterface.OnDismissListener {

    /**
     * The manager is set once at construction, so the listener stays tied to that one manager.
     */
    final com.seltemex.layout.control.DialogManager2 dialogManager;

    IdCardVerifyDismissListener(com.seltemex.layout.control.DialogManager2 dialogManager) {
        this.dialogManager = dialogManager;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dialog argument is ignored, so attaching this listener to any other dialog would
        // still clear the id-card field.
        dialogManager.dismissIdCardVerifyDialog();
    }
}
