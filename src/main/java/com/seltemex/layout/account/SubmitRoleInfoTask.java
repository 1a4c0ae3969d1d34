/*
 * Starts a role-information report on a background RequestTask. The role values go straight into a
 * new SubmitRoleInfoCallback, and only the caller callback is kept on this object. Each call
 * cancels any unfinished earlier report first.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class SubmitRoleInfoTask extends BaseControl2 {
    private RequestTask asyncTask;

    ActionCallBack callback;

    public SubmitRoleInfoTask(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void cancelTask() {
        // A null or finished task is skipped; a pending or running one is cancelled.
        if (asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            asyncTask.onCancel();
        }
    }

    public void submitRoleInfo(String serverId,String roleId,String roleName,String roleLevel,String roleServer,String timeCreate,ActionCallBack callback) {
        this.callback = callback;
        cancelTask();
        asyncTask = new RequestTask(mContext, new SubmitRoleInfoCallback(this,serverId,roleId,roleName,roleLevel,roleServer,timeCreate));
        // Uses AsyncTask's shared thread pool when DeviceUtil allows it, otherwise plain
        // execute().
        if (DeviceUtil.isThreadPoolSupported()) {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
        } else {
            asyncTask.execute(new Void[]{});
        }
    }
}
