/*
 * Exposes one script-callable method that asks the owning activity to reload its last failed page.
 * It does this by posting message 2 to the activity's handler, which runs the reload outside the
 * script call.
 */
package com.seltemex.layout.activity;

import android.os.Message;
import android.webkit.JavascriptInterface;

class InJavaScriptLoacalObj {
    final WXGFWeb$GenPluginActivity activity;

    InJavaScriptLoacalObj(WXGFWeb$GenPluginActivity activity) {
        super();
        this.activity = activity;
    }

    @JavascriptInterface
    public void reloadURL() {
        Message msg = activity.handler.obtainMessage();
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }
}
