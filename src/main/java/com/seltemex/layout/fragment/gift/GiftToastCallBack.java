/*
 * On result code 1, shows the returned String in the gift code dialog of the owning
 * GiftInfoFragment; other result codes do nothing.
 */
package com.seltemex.layout.fragment.gift;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;

class GiftToastCallBack implements ActionCallBack {
    final GiftInfoFragment myigm;

    GiftToastCallBack(GiftInfoFragment b) {
        myigm = b;
    }

    @Override
    public void onActionResult(int resultCode, Object object) {

        if (resultCode == 1) {

            String text = (String) object;
            DialogManager2.getInstance().showGiftCodeDialog(myigm.getContext(),text);
        }

    }
}
