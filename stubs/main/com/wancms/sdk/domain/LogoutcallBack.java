// Stand-in for the third-party sign-in and billing SDK com.wancms.sdk (served by no registry):
// logout result.
package com.wancms.sdk.domain;

public class LogoutcallBack {
    public String username;
}
