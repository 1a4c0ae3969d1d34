/*
 * Starts gift-list page requests. loadGifts stores the ActionCallBack that GiftListCallBack2 will
 * read, cancels any unfinished earlier request, and runs a new RequestTask for the requested page.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class GiftListLoader extends BaseControl2 {
    private RequestTask loadTask;
    ActionCallBack callBack;

    public GiftListLoader(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * Cancels only a task that exists and has not reached FINISHED, so calling this with nothing
     * running does nothing.
     */
    public void cancelTask() {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.onCancel();
        }
    }

    /**
     * 获取礼包列表
     *
     * @param pageIndex 页面码值
     * @param pageSize  页面大小
     * @param callBack  请求回调
     */
    public void loadGifts(int pageIndex, int pageSize, ActionCallBack callBack) {
        // The callback object reads this field when it responds, so whichever callback is stored
        // when a response arrives is the one that receives it.
        this.callBack = callBack;
        cancelTask();

        loadTask = new RequestTask(mContext, new GiftListCallBack2(this, pageIndex, pageSize));
        if (DeviceUtil.isThreadPoolSupported()) {
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            loadTask.execute();
        }
    }

}
