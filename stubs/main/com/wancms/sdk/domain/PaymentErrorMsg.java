// Stand-in for the third-party sign-in and billing SDK com.wancms.sdk (served by no registry):
// payment failure.
package com.wancms.sdk.domain;

public class PaymentErrorMsg {
    public String msg;
}
