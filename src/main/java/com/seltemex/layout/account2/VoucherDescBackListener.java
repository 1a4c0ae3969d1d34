package com.seltemex.layout.account2;

import android.view.View;

import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Closes the description page. The host activity must be a UserCenter$TransPluginActivity, or the
 * cast in onClick throws.
 */
class VoucherDescBackListener implements View.OnClickListener {
   final VoucherDescFragment fragment;

   VoucherDescBackListener(VoucherDescFragment fragment) {
      this.fragment = fragment;
      if (Boolean.FALSE) {
         System.out.println(AntilazyLoad.class);
      }
   }

   public void onClick(View v) {
      ((UserCenter$TransPluginActivity)this.fragment.getActivity()).goChildFragmentBack();
   }
}
