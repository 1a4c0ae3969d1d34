/*
 * submitRole stores the callback, cancels any unfinished earlier submission and starts a
 * RequestTask with a SubmitRoleCallback carrying the six role fields; the result arrives later
 * through the callback kept here.
 */
package com.seltemex.layout.order;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class SubmitRoleTask extends BaseControl2 {
    /**
     * Read by SubmitRoleCallback when the reply arrives, and overwritten on each submitRole call,
     * so only the latest caller is notified.
     */
    ActionCallBack callback;
    private RequestTask requestTask;

    public SubmitRoleTask(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public void cancelRequest() {
        if (requestTask != null && requestTask.getStatus() != AsyncTask.Status.FINISHED) {
            requestTask.onCancel();
        }
    }

    public void submitRole(String serverId, String serverName, String roleId, String roleName, String roleLevel, String vipLevel, ActionCallBack actionCallBack) {
        callback = actionCallBack;
        cancelRequest();
        requestTask = new RequestTask(mContext, new SubmitRoleCallback(this, serverId, serverName, roleId, roleName, roleLevel, vipLevel));
        // Uses the thread pool when DeviceUtil reports support, and plain execute() otherwise.
        if (DeviceUtil.isThreadPoolSupported()) {
            requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            requestTask.execute();
        }
    }
}
