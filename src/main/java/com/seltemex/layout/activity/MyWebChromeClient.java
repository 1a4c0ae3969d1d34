/*
 * Chrome client installed on the payment WebView. Each of its three overrides, for script alert,
 * confirm and prompt dialogs, returns the base class result unchanged, so dialogs behave exactly
 * as with a default client.
 */
package com.seltemex.layout.activity;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class MyWebChromeClient extends WebChromeClient {
    final WXGFWeb$GenPluginActivity activity;

    MyWebChromeClient(WXGFWeb$GenPluginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

}
