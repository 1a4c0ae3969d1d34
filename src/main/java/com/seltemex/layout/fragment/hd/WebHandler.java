/*
 * Handler owned by ActivityWebFragment; a message whose what is 2 loads the fragment's url field
 * into its web view, and other messages are ignored.
 */
package com.seltemex.layout.fragment.hd;

import android.os.Handler;
import android.os.Message;

class WebHandler extends Handler {

    final ActivityWebFragment myigm;

    WebHandler(ActivityWebFragment b) {
        myigm = b;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                myigm.webView.loadUrl(myigm.url);
                break;
            default:
                break;
        }
    }
}
