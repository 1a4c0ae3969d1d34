// Stand-in for the third-party sign-in and billing SDK com.wancms.sdk (served by no registry):
// logout result listener of the float view.
package com.wancms.sdk.domain;

public interface OnLogoutListener {
    void logoutSuccess(LogoutcallBack logoutcallBack);

    void logoutError(LogoutErrorMsg logoutErrorMsg);
}
