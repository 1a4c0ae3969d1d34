/*
 * Starts the read-all-messages operation. submit stores the caller's ActionCallBack, cancels any
 * unfinished earlier request, and runs a new RequestTask with an OperationCallBack, which reports
 * the outcome through that field.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class OperationTask extends BaseControl2 {

    private RequestTask loadTask;
    ActionCallBack callBack;

    public OperationTask(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * 取消任务
     */
    public void cancelTask() {
        // Calls onCancel only on a task that exists and has not yet FINISHED.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.onCancel();
        }
    }

    /**
     * 操作
     *
     * @param callBack  请求回调
     */
    public void submit(ActionCallBack callBack) {
        // This is stored before the task starts because OperationCallBack reads it when the
        // response arrives.
        this.callBack = callBack;
        cancelTask();

        // A new RequestTask is built each time because an AsyncTask instance cannot be executed
        // twice.
        loadTask = new RequestTask(mContext, new OperationCallBack(this));
        if (DeviceUtil.isThreadPoolSupported()) {
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            loadTask.execute();
        }
    }
}
