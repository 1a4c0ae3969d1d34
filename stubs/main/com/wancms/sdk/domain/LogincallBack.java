// Stand-in for the third-party sign-in and billing SDK com.wancms.sdk (served by no registry):
// login result: the account name and the sign of this login.
package com.wancms.sdk.domain;

public class LogincallBack {
    public String username;
    public String sign;
}
