/*
 * Dismiss callback that ignores which dialog fired it and always calls
 * DialogManager2.dismissExitPayDialog on the manager given at construction, so persistent and
 * ordinary exit-pay dialogs clear the same state.
 */
package com.seltemex.layout.control;

import android.content.DialogInterface;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Calls the same dismissExitPayDialog as ExitPayDismissListener, because both dialog kinds share one
 * field.
 */
class PersistentExitPayDismissListener implements DialogInterface.OnDismissListener {

    final com.seltemex.layout.control.DialogManager2 dialogManager;

    PersistentExitPayDismissListener(com.seltemex.layout.control.DialogManager2 dialogManager) {
        this.dialogManager = dialogManager;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogManager.dismissExitPayDialog();
    }
}
