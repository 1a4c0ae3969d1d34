/*
 * Passes Alipay outcomes unchanged to PayControl's current callback. It reads the field when each
 * result is delivered and skips the call when the field is null, so a later startPay's callback
 * receives them.
 */
package com.seltemex.layout.pay;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

class PayControlForwarder implements ActionCallBack {
    final PayControl payControl;

    PayControlForwarder(PayControl payControl) {
        this.payControl = payControl;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int code, Object object) {
        if (payControl.callback != null) {
            payControl.callback.onActionResult(code, object);
        }
    }
}
