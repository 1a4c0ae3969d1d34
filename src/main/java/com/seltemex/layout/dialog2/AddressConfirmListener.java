/*
 * Click handler for the address picker's confirm button; it commits the current wheel selection,
 * reports it to the callback when one is set, then closes the picker.
 */
package com.seltemex.layout.dialog2;

import android.view.View;

import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

class AddressConfirmListener implements View.OnClickListener {
    final AddressPickerDialog dialog;

    AddressConfirmListener(AddressPickerDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onClick(View view) {
        // Only this handler writes addressIndex, so scrolling the wheels changes currentIndex and
        // addressName but not the committed value.
        this.dialog.addressIndex = this.dialog.currentIndex;
        if (this.dialog.callBack != null) {
            this.dialog.callBack.onSelectAddressResult(this.dialog.addressName, this.dialog.addressIndex);
        }
        DialogManager2.getInstance().dismissAddressPickerDialog();
    }
}
