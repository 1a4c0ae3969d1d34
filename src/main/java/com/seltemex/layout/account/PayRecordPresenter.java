/*
 * Starts recharge-record page loads for one screen. loadPayRecords stores the callback and cancels
 * any earlier unfinished task, then runs a new RequestTask whose PayRecordCallback carries the
 * user name and page. It runs on the pooled executor when DeviceUtil supports it, and with
 * execute() otherwise.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class PayRecordPresenter extends BaseControl2 {

    private RequestTask task;
    /**
     * Package-private for PayRecordCallback; each load replaces it, so results go to the callback
     * from the latest call.
     */
    ActionCallBack callback;

    public PayRecordPresenter(Context context) {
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

    public void loadPayRecords(String userName, int pageIndex, int pageSize, ActionCallBack back) {
        this.callback = back;
        // Cancelling before reassigning keeps a single request from this presenter in flight.
        cancelTask();

        task = new RequestTask(mContext, new PayRecordCallback(this, userName, pageIndex, pageSize));
        if (DeviceUtil.isThreadPoolSupported()) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }
}
