/*
 * Starts paged gift-list requests, keeping only the newest RequestTask tracked per instance.
 * loadGiftList sets the callback that GiftListCallBack reads, cancels an unfinished earlier page
 * request, and launches a new one.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class GiftListTask extends BaseControl2 {
    /**
     * Read by GiftListCallBack on response; holds the callback from the latest loadGiftList call.
     */
    ActionCallBack callBack;
    private RequestTask runningTask;

    public GiftListTask(Context paramContext) {
        super(paramContext);
        // Never runs; only keeps a reference to AntilazyLoad.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public void cancelRequest() {
        // Leaves alone a null task or one whose status is FINISHED.
        if ((this.runningTask != null)
                && (this.runningTask.getStatus() != AsyncTask.Status.FINISHED)) {
            this.runningTask.onCancel();
        }
    }

    /**
     * pageNo and pageSize are passed unchanged to ApiClient.fetchGiftList.
     */
    public void loadGiftList(int pageNo, int pageSize, ActionCallBack paramActionCallBack) {
        this.callBack = paramActionCallBack;
        // Runs before runningTask is replaced, since the older page request cannot be cancelled
        // through this object afterwards.
        cancelRequest();
        this.runningTask = new RequestTask(this.mContext, new GiftListCallBack(this, pageNo, pageSize));
        // Uses the thread-pool executor when DeviceUtil reports support, otherwise plain execute.
        if (DeviceUtil.isThreadPoolSupported()) {
            this.runningTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
        else {
            this.runningTask.execute(new Void[0]);
        }
    }
}
