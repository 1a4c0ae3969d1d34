// Stand-in for the third-party sign-in and billing SDK com.wancms.sdk (served by no registry):
// login failure (cancelled).
package com.wancms.sdk.domain;

public class LoginErrorMsg {
}
