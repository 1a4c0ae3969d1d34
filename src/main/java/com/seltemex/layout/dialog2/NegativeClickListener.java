/*
 * Click handler for NormalDialog's cancel button: it only asks DialogManager2 to dismiss the
 * normal dialog and reports nothing, so the positive listener passed to NormalDialog never runs on
 * this path.
 */
package com.seltemex.layout.dialog2;

import android.view.View;

import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

class NegativeClickListener implements View.OnClickListener {

    final NormalDialog dialog;

    NegativeClickListener(NormalDialog normalDialog) {
        this.dialog = normalDialog;
        // Never runs; keeps a reference to the patch loader class.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DialogManager2.getInstance().dismissNormalDialog();
    }
}
