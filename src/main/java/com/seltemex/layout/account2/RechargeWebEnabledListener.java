/*
 * Lets the YLWebView switch the pull-to-refresh gesture on and off. Each enabled value the view
 * reports goes straight to the fragment's SwipeRefreshLayout, so a pull refresh works only while
 * the last value was true.
 */
package com.seltemex.layout.account2;

import com.seltemex.layout.widget.plugin.YLWebView;
import com.ylwl.fixpatch.AntilazyLoad;

class RechargeWebEnabledListener implements YLWebView.EnabledLinstener {
   final RechargeWebFragment fragment;

   RechargeWebEnabledListener(RechargeWebFragment fragment) {
      this.fragment = fragment;
      if (Boolean.FALSE) {
         System.out.println(AntilazyLoad.class);
      }
   }

   public void setEnabled(boolean enabled) {
      this.fragment.refreshLayout.setEnabled(enabled);
   }
}
