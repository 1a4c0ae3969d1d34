package com.seltemex.layout.control;

import android.content.DialogInterface;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Clears clickDialog on close, so the next showClickDialog builds a dialog with the new listener.
 */
class ClickDismissListener implements DialogInterface.OnDismissListener {

    final com.seltemex.layout.control.DialogManager2 dialogManager;

    ClickDismissListener(com.seltemex.layout.control.DialogManager2 dialogManager) {
        this.dialogManager = dialogManager;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogManager.dismissClickDialog();
    }
}
