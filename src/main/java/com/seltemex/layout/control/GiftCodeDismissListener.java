package com.seltemex.layout.control;

import android.content.DialogInterface;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Clears giftCodeDialog when the gift-code dialog closes, so the manager keeps no reference to it.
 */
class GiftCodeDismissListener implements DialogInterface.OnDismissListener {

    final DialogManager2 dialogManager;

    GiftCodeDismissListener(DialogManager2 dialogManager) {
        this.dialogManager = dialogManager;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogManager.dismissGiftCodeDialog();
    }
}
