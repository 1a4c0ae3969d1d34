/*
 * Entry point for registration. register() stores the credentials, invite code and caller's
 * callback, clears userInfo, cancels a running request and starts a RequestTask driven by a
 * RegisterAndLoginCallback built from this task and the isLogin flag. It uses AsyncTask's thread
 * pool where DeviceUtil reports support and plain execute() otherwise. sessionCallback holds a
 * RegisterCallback.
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

public class RegisterTask extends BaseControl2 {

    private RequestTask task;

    ActionCallBack callback;

    UserInfo userInfo;

    DeepLoginTask session;
    ActionCallBack sessionCallback;

    String userName;
    String password;

    String inviteCode;

    public RegisterTask(Context mContext) {
        super(mContext);
        // never true; keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        sessionCallback = new RegisterCallback(this);;
    }

    /**
     * Unlike LoginTask.cancelTask, this cancels only the request task and does not touch the
     * session field.
     */
    public void cancelTask(){
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.onCancel();
        }
    }

    public void register(String userName, String password, String inviteCode, boolean isLogin,ActionCallBack callback){

        this.callback = callback;
        this.userName = userName;
        this.password = password;
        this.inviteCode = inviteCode;

        // Cleared before the new request so that RegisterCallback reports success only after this
        // run sets a user.
        userInfo = null;

        cancelTask();

        task = new RequestTask(mContext,new RegisterAndLoginCallback(this,isLogin));
        if (DeviceUtil.isThreadPoolSupported()) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else {
            task.execute();
        }
    }
}
