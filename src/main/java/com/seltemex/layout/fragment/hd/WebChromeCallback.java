/*
 * Chrome client for ActivityWebFragment's web view; progress and title events go to
 * WebChromeClient's default handling with nothing else done.
 */
package com.seltemex.layout.fragment.hd;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebChromeCallback extends WebChromeClient {

    final ActivityWebFragment myigm;

    WebChromeCallback(ActivityWebFragment b) {
        myigm = b;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

}
