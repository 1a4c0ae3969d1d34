/*
 * Turns the fragment's swipe-to-refresh layout on or off whenever the YLWebView reports an enabled
 * state.
 */
package com.seltemex.layout.fragment.hd;

import com.seltemex.layout.widget.plugin.YLWebView;

class WebEnabledListener implements YLWebView.EnabledLinstener {

    final ActivityWebFragment myigm;

    WebEnabledListener(ActivityWebFragment b){
        myigm = b;
    }

    @Override
    public void setEnabled(boolean enabled) {
        myigm.refreshLayout.setEnabled(enabled);
    }
}
