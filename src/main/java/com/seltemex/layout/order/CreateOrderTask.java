/*
 * Entry point for creating an order: createOrder records the callback, cancels any unfinished
 * previous request and runs a new RequestTask driven by a CreateOrderCallback, which later reports
 * through the callback field kept here.
 */
package com.seltemex.layout.order;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.bean.PayOrderInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class CreateOrderTask extends BaseControl2 {
    /**
     * Package-visible so CreateOrderCallback can read it when the reply arrives; if it is null,
     * the reply is dropped without a call.
     */
    ActionCallBack callback;
    private RequestTask requestTask;

    public CreateOrderTask(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public void cancelRequest() {
        if (requestTask != null && requestTask.getStatus() != AsyncTask.Status.FINISHED) {
            requestTask.onCancel();
        }
    }

    public void createOrder(PayOrderInfo payOrderInfo, ActionCallBack actionCallBack) {
        callback = actionCallBack;
        cancelRequest();
        requestTask = new RequestTask(mContext, new CreateOrderCallback(this, payOrderInfo));
        // Uses the shared thread pool when DeviceUtil allows it, and otherwise the default
        // execute().
        if (DeviceUtil.isThreadPoolSupported()) {
            requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            requestTask.execute();
        }
    }
}
