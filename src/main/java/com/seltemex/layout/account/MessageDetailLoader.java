/*
 * Starts message-detail requests. loadDetail stores the caller's ActionCallBack, cancels any
 * unfinished earlier request, and runs a new RequestTask with a MessageDetailCallBack for the
 * given id.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class MessageDetailLoader extends BaseControl2 {
    private RequestTask loadTask;
    ActionCallBack callBack;

    public MessageDetailLoader(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * Cancels only a task that exists and is still PENDING or RUNNING.
     */
    public void cancelTask() {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.onCancel();
        }
    }

    /**
     * 获取消息详情
     *
     * @param id
     * @param callBack
     */
    public void loadDetail(int id, ActionCallBack callBack) {
        // Assigned before cancelling and restarting because MessageDetailCallBack reads this field
        // at response time, not a copy made at construction.
        this.callBack = callBack;
        cancelTask();

        // Each call builds a new RequestTask, since one AsyncTask can be executed only once.
        loadTask = new RequestTask(mContext, new MessageDetailCallBack(this, id));
        if (DeviceUtil.isThreadPoolSupported()) {
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            loadTask.execute();
        }
    }
}
