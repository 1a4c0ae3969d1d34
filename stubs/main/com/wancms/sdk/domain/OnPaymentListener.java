// Stand-in for the third-party sign-in and billing SDK com.wancms.sdk (served by no registry):
// payment result listener.
package com.wancms.sdk.domain;

public interface OnPaymentListener {
    void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo);

    void paymentError(PaymentErrorMsg paymentErrorMsg);
}
