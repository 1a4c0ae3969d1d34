/*
 * Starts identity-verification requests. Each authenticate call stores the caller's
 * ActionCallBack, cancels any unfinished earlier request, and then runs a new RequestTask that
 * wraps an AuthCallBack2. That callback reports the outcome back through the stored field.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class AuthTask extends BaseControl2 {

    private RequestTask loadTask;
    /**
     * AuthCallBack2 reads this field when its response arrives, so each authenticate call replaces
     * the receiver of any later result.
     */
    ActionCallBack callBack;

    public AuthTask(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * Cancels only a task that exists and is still pending or running. With no task, or a finished
     * one, nothing happens.
     */
    public void cancelTask() {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.onCancel();
        }
    }

    /**
     * 实名验证
     *
     * @param callBack
     */
    public void authenticate(ActionCallBack callBack, String userName, String identifyCard) {
        this.callBack = callBack;
        cancelTask();

        // A fresh RequestTask is built on every call because an AsyncTask instance can be executed
        // only once.
        loadTask = new RequestTask(mContext, new AuthCallBack2(this, userName, identifyCard));
        if (DeviceUtil.isThreadPoolSupported()) {
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            loadTask.execute();
        }
    }

}
