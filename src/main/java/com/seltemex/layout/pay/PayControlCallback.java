/*
 * Inner callback that PayControl gives to PayInfoTask. It dispatches by code: 4 to onPayFinished,
 * 5 to handlePayResult, 6 to handlePayError and 3 to handlePayNotice.
 */
package com.seltemex.layout.pay;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

class PayControlCallback implements ActionCallBack {
    final PayControl payControl;

    PayControlCallback(PayControl payControl) {
        this.payControl = payControl;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int code, Object object) {
        // Codes other than 3, 4, 5 and 6 are dropped without any call.
        if (code == 4) {
            payControl.onPayFinished();
        } else if (code == 5) {
            payControl.handlePayResult(object);
        } else if (code == 6) {
            payControl.handlePayError(object);
        } else if (code == 3) {
            payControl.handlePayNotice(object);
        }
    }
}
