package com.seltemex.layout.dialog3;

import android.view.View;

import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Back arrow of AgreementDialog. It closes the page through the same dismissAgreementDialog call as
 * the back key.
 */
class AgreementBackClickListener implements View.OnClickListener {
    final AgreementDialog dialog;

    AgreementBackClickListener(AgreementDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onClick(View view) {
        DialogManager2.getInstance().dismissAgreementDialog();
    }
}
