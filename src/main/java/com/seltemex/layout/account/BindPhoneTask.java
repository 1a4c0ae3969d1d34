/*
 * Starts a phone-binding request on a background RequestTask, built around a BindPhoneCallBack
 * given the account name, SMS code and password. The caller's callback and the bound number stay
 * on this object. Each submit first cancels any unfinished earlier request.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class BindPhoneTask extends BaseControl2{
    private RequestTask asyncTask;

    String bindPhone;


    ActionCallBack callback;

    public BindPhoneTask(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void cancelTask() {
        // Only a task that exists and is still pending or running is told to cancel. A null or
        // finished task is left alone.
        if (asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            asyncTask.onCancel();
        }
    }

    public void submitBindPhone(String userName, String smsCode, String pwd, ActionCallBack callback) {
        this.callback = callback;
        this.bindPhone = userName;
        cancelTask();
        asyncTask = new RequestTask(mContext, new BindPhoneCallBack(this,userName,smsCode,pwd));
        // When DeviceUtil reports support, the request runs on AsyncTask's shared thread pool;
        // otherwise plain execute() is used. Both paths pass an empty Void array.
        if (DeviceUtil.isThreadPoolSupported()) {
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
        } else {
            asyncTask.execute(new Void[]{});
        }
    }
}
