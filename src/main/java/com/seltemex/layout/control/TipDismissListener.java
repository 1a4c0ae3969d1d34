package com.seltemex.layout.control;

import android.content.DialogInterface;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Clears tipDialog when the tip dialog closes, so the manager keeps no reference to it.
 */
class TipDismissListener implements DialogInterface.OnDismissListener {

    final DialogManager2 dialogManager;

    TipDismissListener(DialogManager2 dialogManager) {
        this.dialogManager = dialogManager;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogManager.dismissTipDialog();
    }
}
