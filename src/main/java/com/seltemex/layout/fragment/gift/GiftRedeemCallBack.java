/*
 * Handles the result of a gift redeem action for a GiftInfoFragment: on code 1 it shows the
 * returned text in the gift code dialog and then reloads that gift's details.
 */
package com.seltemex.layout.fragment.gift;

import com.seltemex.layout.account.GiftDetailTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;

/**
 * <br>
 * <b>功能：</b>礼包领取回调<br>
 */
class GiftRedeemCallBack implements ActionCallBack {

    final GiftInfoFragment myigm;

    GiftRedeemCallBack(GiftInfoFragment b) {
        myigm = b;
    }

    @Override
    public void onActionResult(int resultCode, Object object) {
        // Other result codes are ignored; for code 1 the object must be a String or the cast
        // fails.
        if (resultCode == 1) {

            String url = (String) object;
            DialogManager2.getInstance().showGiftCodeDialog(myigm.getContext(),  url);

            // 刷新礼包详情
            if (myigm.giftInfoRequest != null) {
                myigm.giftInfoRequest.cancelRequest();
            }
            // Any earlier detail request has been cancelled, so only this new one, for the same
            // gift id, reports to the fragment's infoCallback.
            myigm.giftInfoRequest = new GiftDetailTask(myigm.getContext());
            myigm.giftInfoRequest.loadGiftDetail(myigm.gift.getGift_id(), myigm.infoCallback);
        }
    }
}
