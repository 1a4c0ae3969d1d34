/*
 * Calls dismissPhotoDialog on the given manager when the photo dialog closes, so photoDialog is
 * nulled and isAnyDialogShowing no longer counts it.
 */
package com.seltemex.layout.control;

import android.content.DialogInterface;

import com.ylwl.fixpatch.AntilazyLoad;

class PhotoDismissListener implements DialogInterface.OnDismissListener {

    final com.seltemex.layout.control.DialogManager2 dialogManager;

    PhotoDismissListener(com.seltemex.layout.control.DialogManager2 dialogManager) {
        this.dialogManager = dialogManager;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The call changes the field; the dialog itself is already closed.
        dialogManager.dismissPhotoDialog();
    }
}
