/*
 * Starts carousel requests for one screen. loadCarousel stores the callback and cancels any
 * earlier task that has not finished, then starts a new RequestTask around a CarouselCallback. The
 * task runs on the pooled executor when DeviceUtil allows it, and with plain execute() otherwise.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class CarouselPresenter extends BaseControl2 {

    private RequestTask task;
    /**
     * Package-private so CarouselCallback can read it when the response arrives; null just means
     * results are dropped.
     */
    ActionCallBack callback;

    public CarouselPresenter(Context context) {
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

    public void loadCarousel(String gameId, ActionCallBack back) {
        this.callback = back;
        // Runs before the new task is assigned, since afterwards the earlier task could no longer
        // be reached.
        cancelTask();

        task = new RequestTask(mContext, new CarouselCallback(this, gameId));
        if (DeviceUtil.isThreadPoolSupported()) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }
}
