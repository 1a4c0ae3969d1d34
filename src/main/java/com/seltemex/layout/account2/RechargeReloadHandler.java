/*
 * Handler that loads the page again after a failure. A message whose what is 2 loads
 * fragment.reloadURL, which RechargeWebViewClient stored in onReceivedError before showing the
 * error page; other codes are ignored.
 */
package com.seltemex.layout.account2;

import android.os.Handler;
import android.os.Message;

import com.ylwl.fixpatch.AntilazyLoad;

class RechargeReloadHandler extends Handler {
   final RechargeWebFragment fragment;

   RechargeReloadHandler(RechargeWebFragment fragment) {
      this.fragment = fragment;
      if (Boolean.FALSE) {
         System.out.println(AntilazyLoad.class);
      }
   }

   public void handleMessage(Message msg) {
      switch(msg.what) {
      case 2:
         this.fragment.webView.loadUrl(this.fragment.reloadURL);
         break;
      default:
      }

   }
}
