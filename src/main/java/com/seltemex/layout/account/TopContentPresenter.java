/*
 * Starts top-content requests. loadTopContent stores the callback, which may be null, and cancels
 * any earlier unfinished task. It then runs a new RequestTask with a TopContentCallback, on the
 * pooled executor when DeviceUtil allows it, and with execute() otherwise.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class TopContentPresenter extends BaseControl2 {

    private RequestTask task;
    /**
     * Package-private for TopContentCallback; NoticeCallback passes null here, which turns off
     * failure reports.
     */
    ActionCallBack callback;

    public TopContentPresenter(Context context) {
        super(context);
        // never executed; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public void cancelTask() {
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.onCancel();
        }
    }

    public void loadTopContent(ActionCallBack back) {
        this.callback = back;
        // The earlier task is cancelled before the field is replaced so it can still be reached.
        cancelTask();

        task = new RequestTask(mContext, new TopContentCallback(this));
        if (DeviceUtil.isThreadPoolSupported()) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }
}
