/*
 * Starts a password-change request for a caller and keeps at most one such request tracked per
 * instance. changePassword stores the ActionCallBack that ChangePasswordCallBack later reads,
 * cancels any unfinished earlier RequestTask, then builds and starts a new one.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class ChangePasswordTask extends BaseControl2 {
    /**
     * Package-visible so ChangePasswordCallBack can report through it; replaced on every
     * changePassword call.
     */
    ActionCallBack callBack;
    private RequestTask runningTask;

    public ChangePasswordTask(Context context) {
        super(context);
        // Never runs; only keeps a reference to AntilazyLoad.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
    public void cancelRequest() {
        // A task that is null or already FINISHED is left alone.
        if ((this.runningTask != null)
                && (this.runningTask.getStatus() != AsyncTask.Status.FINISHED)) {
            this.runningTask.onCancel();
        }
    }

    public void changePassword(ActionCallBack callBack, String oldPassword,
                               String newPassword) {
        this.callBack = callBack;
        // Cancelling before runningTask is overwritten matters, because afterwards the earlier
        // task can no longer be reached from this object.
        cancelRequest();
        this.runningTask = new RequestTask(this.mContext, new ChangePasswordCallBack(this, oldPassword, newPassword));
        // A thread-pool executor is used when DeviceUtil reports support; otherwise plain execute
        // starts the task.
        if (DeviceUtil.isThreadPoolSupported())
            this.runningTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        else
            this.runningTask.execute(new Void[0]);
    }
}
