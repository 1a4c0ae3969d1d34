/*
 * Starts message-list page requests. loadList stores the caller's ActionCallBack, cancels any
 * unfinished earlier request, and runs a new RequestTask with a MessageListCallBack for the given
 * page index and size.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class MessageListLoader extends BaseControl2 {

    private RequestTask loadTask;
    ActionCallBack callBack;

    public MessageListLoader(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * 取消任务
     */
    public void cancelTask() {
        // Acts only when a task exists and its status is not FINISHED, so repeated calls are
        // harmless.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.onCancel();
        }
    }

    /**
     * 获取消息列表
     *
     * @param pageIndex 页面码值
     * @param pageSize  页面大小
     * @param callBack  请求回调
     */
    public void loadList(int pageIndex, int pageSize, ActionCallBack callBack) {
        // MessageListCallBack reads this field when it responds, so a newer loadList call
        // redirects whichever response arrives next.
        this.callBack = callBack;
        cancelTask();

        // A fresh RequestTask is needed on every call because an AsyncTask runs at most once.
        loadTask = new RequestTask(mContext, new MessageListCallBack(this, pageIndex, pageSize));
        if (DeviceUtil.isThreadPoolSupported()) {
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            loadTask.execute();
        }
    }

}
