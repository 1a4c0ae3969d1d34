/*
 * Keeps at most one running request per loader. loadData stores the caller's callback, cancels a
 * request that is still running, and starts a new RequestTask with an ExchangeCallback built from
 * this loader and the session string. It uses AsyncTask's thread pool where DeviceUtil reports
 * support and plain execute() otherwise.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class SessionLoader extends BaseControl2 {
    private RequestTask task;
    ActionCallBack callback;


    public SessionLoader(Context mContext){
        super(mContext);
        // never true; keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public void cancelTask(){
        // A task that is absent or has already reached FINISHED is left alone.
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.onCancel();
        }
    }

    public void loadData(String session, ActionCallBack callback){
        this.callback = callback;

        cancelTask();

        task = new RequestTask(mContext,new ExchangeCallback(this,session));
        if (DeviceUtil.isThreadPoolSupported()) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else {
            task.execute();
        }
    }
}
