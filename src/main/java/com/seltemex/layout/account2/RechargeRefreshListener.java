/*
 * Connects the swipe-to-refresh gesture of RechargeWebFragment to its web view. Each pull reloads
 * the current page, and RechargeWebViewClient.onPageFinished later turns the spinner off.
 */
package com.seltemex.layout.account2;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ylwl.fixpatch.AntilazyLoad;

class RechargeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   final RechargeWebFragment fragment;

   RechargeRefreshListener(RechargeWebFragment fragment) {
      this.fragment = fragment;
      if (Boolean.FALSE) {
         System.out.println(AntilazyLoad.class);
      }
   }

   public void onRefresh() {
      this.fragment.webView.reload();
   }
}
