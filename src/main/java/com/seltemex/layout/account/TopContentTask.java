/*
 * Starts a background user-info request: each load call stores the caller's callback, cancels any
 * unfinished earlier request, then runs a new RequestTask built around a UserInfoRequest that is
 * given this instance.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class TopContentTask extends BaseControl2 {
    ActionCallBack callback;
    private RequestTask requestTask;

    public TopContentTask(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public void cancelRequest() {
        // Cancels only a task that exists and has not FINISHED, so a PENDING or RUNNING task is
        // cancelled and a finished one is left alone.
        if (requestTask != null && requestTask.getStatus() != AsyncTask.Status.FINISHED) {
            requestTask.onCancel();
        }
    }

    public void load(ActionCallBack actionCallBack) {
        callback = actionCallBack;
        cancelRequest();
        requestTask = new RequestTask(mContext, new UserInfoRequest(this));
        if (DeviceUtil.isThreadPoolSupported()) {
            requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            requestTask.execute();
        }
    }
}
