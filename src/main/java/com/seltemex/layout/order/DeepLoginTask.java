/*
 * deepLogin stores the callback, cancels an unfinished earlier login request and starts a
 * RequestTask with a DeepLoginCallback that holds the credentials. DeepLoginCallback later reads
 * the callback field to report the result.
 */
package com.seltemex.layout.order;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class DeepLoginTask extends BaseControl2 {
    ActionCallBack callback;
    private RequestTask requestTask;

    public DeepLoginTask(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public void cancelRequest() {
        // Only a task that exists and has not FINISHED is cancelled, so calling this before any
        // login or after one completes does nothing.
        if (requestTask != null && requestTask.getStatus() != AsyncTask.Status.FINISHED) {
            requestTask.onCancel();
        }
    }

    public void deepLogin(String userName, String password, String token, ActionCallBack actionCallBack) {
        callback = actionCallBack;
        cancelRequest();
        requestTask = new RequestTask(mContext, new DeepLoginCallback(this, userName, password, token));
        if (DeviceUtil.isThreadPoolSupported()) {
            requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            requestTask.execute();
        }
    }
}
