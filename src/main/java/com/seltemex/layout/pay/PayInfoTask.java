/*
 * startPay stores the callback, cancels an unfinished earlier request and runs a
 * PayInfoRequestTask built around a PayInfoCallback, which carries the wanted response class and
 * the pay info. The code and payload come back through the callback field.
 */
package com.seltemex.layout.pay;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.bean.PayInfoWrapper;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.request.PayInfoRequestTask;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class PayInfoTask extends BaseControl2 {
    /**
     * Read by PayInfoCallback when the reply arrives; in PayControl this is its PayControlCallback
     * instance.
     */
    ActionCallBack callback;
    private PayInfoRequestTask requestTask;

    public PayInfoTask(Context context) {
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

    public void startPay(PayInfoWrapper payInfo, Class<?> clss, ActionCallBack actionCallBack) {
        callback = actionCallBack;
        cancelRequest();
        requestTask = new PayInfoRequestTask(mContext, new PayInfoCallback(this, clss, payInfo));
        // Uses the thread pool when DeviceUtil reports support, and the default execute()
        // otherwise.
        if (DeviceUtil.isThreadPoolSupported()) {
            requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            requestTask.execute();
        }
    }
}
