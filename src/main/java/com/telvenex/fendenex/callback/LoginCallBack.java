/*
 * Callback for login outcomes: success with a state object, failure text, or switching accounts.
 */
package com.telvenex.fendenex.callback;

public interface LoginCallBack {
    void loginSuccess(Object state);

    void loginFaild(String desc);

    void switchAccount();
}
