/*
 * payOrder stores the callback, cancels any unfinished earlier request and starts a RequestTask
 * driven by a PreOrderCallback built from this task and the given PayOrderInfo.
 */
package com.seltemex.layout.pay;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.bean.PayOrderInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class PayOrderTask extends BaseControl2 {
    /**
     * Replaced on each payOrder call; package-visible so code in this package that holds this
     * instance can read it.
     */
    ActionCallBack callback;
    private RequestTask requestTask;

    public PayOrderTask(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public void cancelRequest() {
        // Only an existing task that has not yet FINISHED is cancelled.
        if (requestTask != null && requestTask.getStatus() != AsyncTask.Status.FINISHED) {
            requestTask.onCancel();
        }
    }

    public void payOrder(PayOrderInfo preOrderResponse, ActionCallBack actionCallBack) {
        callback = actionCallBack;
        cancelRequest();
        requestTask = new RequestTask(mContext, new PreOrderCallback(this, preOrderResponse));
        if (DeviceUtil.isThreadPoolSupported()) {
            requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            requestTask.execute();
        }
    }
}
