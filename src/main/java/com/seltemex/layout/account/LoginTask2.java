/*
 * Starts a login request on a background RequestTask driven by LoginCallback2. The user name,
 * password and caller callback are kept in package fields that the callback reads. Each call first
 * cancels any unfinished earlier request.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class LoginTask2  extends BaseControl2 {
    private RequestTask asyncTask;

    String userName;
    String password;


    ActionCallBack callback;

    public LoginTask2(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void cancelTask() {
        // A task that is still pending or running is cancelled; a null or finished one is skipped.
        if (asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            asyncTask.onCancel();
        }
    }

    public void login(String userName, String password, ActionCallBack callback) {
        this.callback = callback;
        this.userName = userName;
        this.password = password;
        // The fields are set before the new request is built, because LoginCallback2 reads them
        // from this object when it runs.
        cancelTask();
        asyncTask = new RequestTask(mContext, new LoginCallback2(this));
        // Uses AsyncTask's shared thread pool when DeviceUtil allows it, otherwise plain
        // execute().
        if (DeviceUtil.isThreadPoolSupported()) {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
        } else {
            asyncTask.execute(new Void[]{});
        }
    }
}
