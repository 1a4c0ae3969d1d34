/*
 * Fills GiftInfoFragment's detail page from a GameGift when the detail request returns status 1,
 * writing directly into the fragment's package-private widgets and giftKey. It picks which action
 * buttons show from whether the gift already has a key and whether any remain. It then enables the
 * buttons that initView disabled. Other statuses change nothing.
 */
package com.seltemex.layout.fragment.gift;

import android.view.View;

import com.seltemex.layout.bean.GameGift;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

@SuppressWarnings("all")
class GiftInfoCallback implements ActionCallBack {

    final GiftInfoFragment infoFragment;


    GiftInfoCallback(GiftInfoFragment infoFragment) {

        this.infoFragment = infoFragment;
        // 从不执行，仅引用 AntilazyLoad 类
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int resultStatus, Object data) {
        if(resultStatus== 1){
            GameGift gift=(GameGift) data;
            infoFragment.imageLoader.loadImage(gift.getPic(),infoFragment.logoView,true);
            infoFragment.nameText.setText(gift.getGift_name());
            int left=gift.getBe_left_num();
            // Remaining share as a whole percent by integer division. Example: 7 left of 30 gives
            // 700 / 30 = 23.
            int pro=left*100/gift.getTotal();
            infoFragment.progressBar.setProgress(pro);
            infoFragment.leftPointText.setText(pro+"%");

            infoFragment.timeText.setText(gift.getGift_stime()+"至"+gift.getGift_etime());
            infoFragment.contentText.setText(gift.getGift_content());
            infoFragment.userText.setText(gift.getGift_method());
            // A non-blank key means the gift is already obtained: show the key and copy button,
            // hide both request buttons, and keep the key for copying.
            if(gift.getGift_key()!=null&&gift.getGift_key().trim().length()>0){
                infoFragment.giftCodeText.setVisibility(View.VISIBLE);
                infoFragment.copyButton.setVisibility(View.VISIBLE);
                infoFragment.getNumButton.setVisibility(View.GONE);
                infoFragment.getCodeButton.setVisibility(View.GONE);
                infoFragment.giftCodeText.setText(gift.getGift_key());
                infoFragment.giftKey=gift.getGift_key();
            }else {
                infoFragment.giftCodeText.setVisibility(View.GONE);
                infoFragment.copyButton.setVisibility(View.GONE);
                infoFragment.giftKey=null;

                // With no key, a gift with none left offers the number-pick button, and one with
                // some left offers the claim button.
                if(left==0){
                    infoFragment.getNumButton.setVisibility(View.VISIBLE);
                    infoFragment.getCodeButton.setVisibility(View.GONE);
                }else {
                    infoFragment.getNumButton.setVisibility(View.GONE);
                    infoFragment.getCodeButton.setVisibility(View.VISIBLE);
                }
            }

            // These buttons are enabled only here, so they stay inert until details arrive.
            infoFragment.getNumButton.setEnabled(true);
            infoFragment.getCodeButton.setEnabled(true);
            infoFragment.copyButton.setEnabled(true);
        }
    }
}
