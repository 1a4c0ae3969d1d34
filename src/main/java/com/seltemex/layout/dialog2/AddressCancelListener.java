/*
 * Click handler for the address picker's cancel button; it closes the picker through the shared
 * dialog manager and leaves the selection and callback untouched.
 */
package com.seltemex.layout.dialog2;

import android.view.View;

import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

class AddressCancelListener implements View.OnClickListener {
    final AddressPickerDialog dialog;

    AddressCancelListener(AddressPickerDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onClick(View view) {
        DialogManager2.getInstance().dismissAddressPickerDialog();
    }
}
