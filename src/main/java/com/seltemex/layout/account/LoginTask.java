/*
 * Entry point for password login. login() records the credentials and the caller's callback,
 * cancels any earlier run and starts a RequestTask driven by LoginRequest. LoginRequest in turn
 * starts a DeepLoginTask, whose result goes to sessionCallback.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.order.DeepLoginTask;
import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class LoginTask extends BaseControl2 {

    private RequestTask task;

    ActionCallBack callback;

    UserInfo userInfo;

    DeepLoginTask session;
    ActionCallBack sessionCallback;

    String userName;
    String password;


    public LoginTask(Context mContext) {
        super(mContext);
        // never true; keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        // Created once per LoginTask, so every login made through this object shares one
        // LoginCallback.
        sessionCallback = new LoginCallback(this);;
    }

    public void cancelTask(){
        // The request is cancelled only if it exists and has not reached FINISHED; a stored
        // deep-login session is cancelled in any case.
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.onCancel();
        }
        if (session != null){
            session.cancelRequest();
        }
    }

    public void login(String userName, String password, ActionCallBack callback){

        this.callback = callback;
        this.userName = userName;
        this.password = password;

        // Cleared so that LoginCallback treats a result as success only after this run's
        // LoginRequest stores a new user.
        userInfo = null;

        cancelTask();

        task = new RequestTask(mContext,new LoginRequest(this));
        if (DeviceUtil.isThreadPoolSupported()) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else {
            task.execute();
        }
    }
}
