/*
 * Runs a TMRequestCallBack as an AsyncTask and turns the outcome into a REQUEST_* code plus a
 * user-facing message for onResponse. doInBackground stores the callback's return value in
 * mResult, which onPostExecute later reads on the main thread. onCancel sets mInterrupt; if the
 * work has not started yet, that flag stops the callback's doInBackground from running.
 */
package com.seltemex.gamesdk.task;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.gamesdk.api.TMException;
import com.seltemex.gamesdk.callback.TMRequestCallBack;
import com.seltemex.gamesdk.constants.TMResponseConstants;
import com.seltemex.gamesdk.model.bean.ResultWrapper;
import com.seltemex.gamesdk.utils.CheckUtil;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 异步请求：后台执行回调的 doInBackground，结果按 TMResponseConstants.REQUEST_* 交给 onResponse
 */
public class BaseAsyncTask extends AsyncTask<Void, Void, Integer> {
    private TMRequestCallBack mCallBack;
    private Context mContext;
    private Object mResult;
    private boolean mInterrupt = false;

    public BaseAsyncTask(Context context, TMRequestCallBack callBack) {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        mCallBack = callBack;
        mContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (mCallBack != null) {
            mCallBack.onPreExecute();
        }
    }

    @Override
    protected Integer doInBackground(Void... params) {
        int retCode = TMResponseConstants.REQUEST_SUCCESS;
        try {
            // No network connection counts as a cancel, just like an earlier onCancel, and in that
            // case the callback's doInBackground never runs.
            if (mInterrupt || !CheckUtil.checkNetworkConnection(mContext)) {
                retCode = TMResponseConstants.REQUEST_CANCEL;
            } else if (mCallBack != null) {
                mResult = mCallBack.doInBackground();
                // 服务端 state 不为 "1" 时算失败
                if (mResult instanceof ResultWrapper && !"1".equals(((ResultWrapper) mResult).getState())) {
                    // Example: a reply whose state is "0" or null gives REQUEST_FAIL, while a
                    // result that is not a ResultWrapper always counts as success.
                    retCode = TMResponseConstants.REQUEST_FAIL;
                }
            }
        } catch (TMException e) {
            e.printStackTrace();
            retCode = TMResponseConstants.REQUEST_FAIL;
        }
        return retCode;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        String errMsg = "";
        if (result == TMResponseConstants.REQUEST_FAIL) {
            errMsg = "网络加载失败，请稍后重试";
            if (mResult instanceof ResultWrapper) {
                // For a failed server reply the server's errcMsg replaces the default text, even
                // when errcMsg is null.
                errMsg = ((ResultWrapper) mResult).getErrcMsg();
            }
        } else if (result == TMResponseConstants.REQUEST_CANCEL) {
            errMsg = "您的网络未连接，请先连接网络";
        }
        if (mCallBack != null) {
            // mResult is passed on whatever the result code, so a failed reply still reaches the
            // caller.
            mCallBack.onResponse(result, errMsg, mResult);
        }
    }

    public void onCancel() {
        mInterrupt = true;
        // cancel(true) may interrupt the worker thread, and AsyncTask then calls onCancelled
        // rather than onPostExecute; this class does not override onCancelled, so onResponse is
        // not called.
        cancel(true);
    }
}
