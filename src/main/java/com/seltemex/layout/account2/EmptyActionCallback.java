/*
 * An ActionCallBack tied to AccountBindFragment whose onActionResult ignores both the code and the
 * data, so a request given this callback gets no visible response.
 */
package com.seltemex.layout.account2;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

class EmptyActionCallback implements ActionCallBack {
   final AccountBindFragment fragment;

   EmptyActionCallback(AccountBindFragment fragment) {
      this.fragment = fragment;
      if (Boolean.FALSE) {
         System.out.println(AntilazyLoad.class);
      }
   }

   public void onActionResult(int resultCode, Object data) {
   }
}
