/*
 * Reloads the current web page when the fragment's swipe-to-refresh layout is pulled.
 */
package com.seltemex.layout.fragment.hd;

import android.support.v4.widget.SwipeRefreshLayout;

class WebRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ActivityWebFragment myigm;

    WebRefreshListener(ActivityWebFragment b) {
        myigm = b;
    }

    @Override
    public void onRefresh() {
        myigm.webView.reload();
    }
}
