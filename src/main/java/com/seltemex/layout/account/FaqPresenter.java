/*
 * Starts FAQ searches for one screen. loadFaq stores the callback and cancels any earlier
 * unfinished task, then runs a new RequestTask wrapping a FaqCallback. It uses the pooled executor
 * when DeviceUtil reports support and plain execute() otherwise.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class FaqPresenter extends BaseControl2 {

    private RequestTask task;
    /**
     * Package-private so FaqCallback can reach it; each loadFaq call replaces it.
     */
    ActionCallBack callback;

    public FaqPresenter(Context context) {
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

    public void loadFaq(String keyWord, ActionCallBack back) {
        this.callback = back;

        // Cancels the earlier search before the field is overwritten, so it can still be reached.
        cancelTask();
        task = new RequestTask(mContext, new FaqCallback(this, keyWord));
        if (DeviceUtil.isThreadPoolSupported()) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            task.execute();
        }
    }
}
