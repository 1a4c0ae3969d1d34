/*
 * Calls dismissSelectDataDialog on the manager given at construction when the picker closes, so
 * selectDataDialog is nulled and isSelectDataDialogShowing no longer sees it.
 */
package com.seltemex.layout.control;

import android.content.DialogInterface;

import com.ylwl.fixpatch.AntilazyLoad;

class SelectDataDismissListener implements DialogInterface.OnDismissListener {

    final com.seltemex.layout.control.DialogManager2 dialogManager;

    SelectDataDismissListener(com.seltemex.layout.control.DialogManager2 dialogManager) {
        this.dialogManager = dialogManager;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Detaches this listener from the dialog and nulls the field.
        dialogManager.dismissSelectDataDialog();
    }
}
