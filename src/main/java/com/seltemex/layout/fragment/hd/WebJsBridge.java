/*
 * Registered with the page's scripts as obj; it holds the fragment.
 */
package com.seltemex.layout.fragment.hd;

class WebJsBridge {
    final ActivityWebFragment myigm;

    WebJsBridge(ActivityWebFragment b) {
        myigm = b;
    }
}
