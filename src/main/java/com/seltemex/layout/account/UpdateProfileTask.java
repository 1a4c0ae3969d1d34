/*
 * Launches profile updates, keeping one tracked RequestTask per instance. updateProfile stores the
 * callback that UpdateProfileCallBack reads, cancels an unfinished earlier update, and starts a
 * new request. In that request, username and sex become the callback's name and value.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class UpdateProfileTask extends BaseControl2 {

    /**
     * Read by UpdateProfileCallBack on response; set by each updateProfile call.
     */
    ActionCallBack callBack;
    private RequestTask runningTask;

    public UpdateProfileTask(Context paramContext) {
        super(paramContext);
        // Never runs; only keeps a reference to AntilazyLoad.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public void cancelRequest() {
        // Nothing happens for a null task or one already FINISHED.
        if ((this.runningTask != null)
                && (this.runningTask.getStatus() != AsyncTask.Status.FINISHED)) {
            this.runningTask.onCancel();
        }
    }

    public void updateProfile(ActionCallBack paramActionCallBack, String userId,
                              String username, String sex) {
        this.callBack = paramActionCallBack;
        // Must precede the reassignment below, or the previous update could no longer be cancelled
        // from this object.
        cancelRequest();
        this.runningTask = new RequestTask(this.mContext, new UpdateProfileCallBack(this, userId, username, sex));
        // Uses the pool executor when DeviceUtil reports support, else plain execute.
        if (DeviceUtil.isThreadPoolSupported()) {
            this.runningTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
        else {
            this.runningTask.execute(new Void[0]);
        }
    }
}
