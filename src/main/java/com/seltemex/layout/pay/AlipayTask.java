/*
 * Holds the Alipay order parameters and callback for one payment. startPay runs the SDK call on an
 * AlipayThread, which hands the result back through mHandler to AlipayResultHandler.
 */
package com.seltemex.layout.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.bean.response.pay.AliPayParamsResponse;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

public class AlipayTask extends BaseControl2 {
    @SuppressLint({"HandlerLeak"})
    Handler mHandler;
    AliPayParamsResponse payParams;
    ActionCallBack callback;

    public AlipayTask(Context context, AliPayParamsResponse payParams, ActionCallBack actionCallBack) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        // The handler binds to the Looper of the thread that builds this object, so results are
        // delivered on that thread, and construction needs a thread that has a Looper.
        mHandler = new AlipayResultHandler(this);
        this.payParams = payParams;
        callback = actionCallBack;
    }

    public void startPay() {
        if (payParams == null) {
            if (callback != null) {
                callback.onActionResult(6, "支付宝实体空, 支付失败");
            }
        } else {
            new AlipayThread(this).start();
        }
    }
}
