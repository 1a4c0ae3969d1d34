// Stand-in for the third-party sign-in and billing SDK com.wancms.sdk (served by no registry):
// logout failure.
package com.wancms.sdk.domain;

public class LogoutErrorMsg {
    public String msg;
}
