/*
 * Calls dismissMessageDialog on the given manager when a message dialog closes, nulling the shared
 * field so that the next showMessageDialog builds a new dialog.
 */
package com.seltemex.layout.control;

import android.content.DialogInterface;

import com.ylwl.fixpatch.AntilazyLoad;

class MessageDismissListener implements DialogInterface.OnDismissListener {

    final com.seltemex.layout.control.DialogManager2 dialogManager;

    MessageDismissListener(com.seltemex.layout.control.DialogManager2 dialogManager) {
        this.dialogManager = dialogManager;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // By this point isShowing is false, so only the field is cleared.
        dialogManager.dismissMessageDialog();
    }
}
