// Stand-in for the third-party sign-in and billing SDK com.wancms.sdk (served by no registry):
// login result listener.
package com.wancms.sdk.domain;

public interface OnLoginListener {
    void loginSuccess(LogincallBack logincallBack);

    void loginError(LoginErrorMsg loginErrorMsg);
}
