/*
 * Click handler that dismisses the photo dialog via DialogManager2 without invoking the
 * ChoosePhotoDialog callback, unlike the camera and decline listeners, so no choice result is
 * reported.
 */
package com.seltemex.layout.dialog2;

import android.view.View;

import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

class DismissClickListener implements View.OnClickListener {

    final ChoosePhotoDialog dialog;

    DismissClickListener(ChoosePhotoDialog choosePhotoDialog) {
        this.dialog = choosePhotoDialog;
        // Never runs; keeps a reference to the patch loader class.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DialogManager2.getInstance().dismissPhotoDialog();
    }
}
