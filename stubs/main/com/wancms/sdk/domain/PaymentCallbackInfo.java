// Stand-in for the third-party sign-in and billing SDK com.wancms.sdk (served by no registry):
// payment success.
package com.wancms.sdk.domain;

public class PaymentCallbackInfo {
    public String msg;
}
