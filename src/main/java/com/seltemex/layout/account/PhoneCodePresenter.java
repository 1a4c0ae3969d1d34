/*
 * Starts verification-code requests for one screen. requestPhoneCode stores the number and the
 * callback and cancels any earlier unfinished task. It then runs a new RequestTask with a
 * PhoneCodeCallback, on the pooled executor when DeviceUtil allows it, and with execute()
 * otherwise.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class PhoneCodePresenter extends BaseControl2 {

    /**
     * Read by PhoneCodeCallback on the background thread; it must be set before the task starts.
     */
    String phone;
    private RequestTask task;
    ActionCallBack callback;

    public PhoneCodePresenter(Context context) {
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

    public void requestPhoneCode(String phone, ActionCallBack back) {
        // Set before the task is created so doInBackground sees this number rather than the
        // previous one.
        this.phone = phone;
        this.callback = back;
        cancelTask();

        task = new RequestTask(mContext, new PhoneCodeCallback(this));
        if (DeviceUtil.isThreadPoolSupported()) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }
}
