/*
 * Starts password-change requests. changePassword stores the caller's ActionCallBack in a field
 * shared with ChangePasswordCallBack2, cancels any unfinished earlier request, and then runs a new
 * RequestTask whose callback reports the outcome through that field.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class ChangePasswordTask2 extends BaseControl2 {
    private RequestTask loadTask;
    ActionCallBack callBack;

    public ChangePasswordTask2(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * Calls onCancel only when a task exists and its status is PENDING or RUNNING.
     */
    public void cancelTask() {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.onCancel();
        }
    }

    /**
     * 修改密码
     *
     * @param oldPassword
     * @param newPassword
     * @param confirmPassword
     * @param callBack
     */
    public void changePassword(String oldPassword, String newPassword, String confirmPassword, ActionCallBack callBack) {
        // This is set before the task starts because ChangePasswordCallBack2 reads the field at
        // response time instead of holding its own copy.
        this.callBack = callBack;
        cancelTask();

        loadTask = new RequestTask(mContext, new ChangePasswordCallBack2(this, oldPassword, newPassword, confirmPassword));
        // With thread-pool support the request runs on AsyncTask's shared pool; otherwise plain
        // execute() is used.
        if (DeviceUtil.isThreadPoolSupported()) {
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            loadTask.execute();
        }
    }
}
