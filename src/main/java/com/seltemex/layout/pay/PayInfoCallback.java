/*
 * Background request used by PayInfoTask: doInBackground submits the PayInfoWrapper to the pay
 * endpoint, parsing the reply into the class PayControl chose, and onResponse forwards the code
 * unchanged to the task's callback.
 */
package com.seltemex.layout.pay;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.PayInfoWrapper;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

class PayInfoCallback implements RequestCallBack {
    final Class payClass;
    final PayInfoWrapper payInfo;
    final PayInfoTask owner;

    PayInfoCallback(PayInfoTask payInfoTask, Class payClass, PayInfoWrapper info) {
        this.owner = payInfoTask;
        this.payClass = payClass;
        this.payInfo = info;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            return ApiClient.submitPayOrder(payClass, payInfo);
        } catch (Exception e1) {
            // Every exception becomes an ErrorCodeException with a fixed message.
            throw new ErrorCodeException("支付失败，请稍后重试！");
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(int code, String msg, Object pay) {
        if (owner.callback != null) {
            Object obj;
            ActionCallBack actionCallBack = owner.callback;
            // The payload is the parsed object when present and msg otherwise; for example, code 6
            // with a null body passes msg, which handlePayError then shows as a toast.
            if (pay != null) {
                obj = pay;
            } else {
                obj = msg;
            }
            actionCallBack.onActionResult(code, obj);
        }
    }
}
