/*
 * Runs the secondary login request on a background task and turns the result into an
 * ActionCallBack call. The request carries an open id, a token and the device IMEI. A success is
 * reported as code 1 with the LoginResponse, and any failure as code 2 with the message text. Each
 * deepLogin call first cancels the previous unfinished task, and the owner can stop the current
 * one with cancelTask.
 */
package com.telvenex.fendenex.control;

import android.content.Context;
import android.os.AsyncTask;

import com.telvenex.fendenex.base.BaseAsyncTask;
import com.telvenex.fendenex.base.BaseControl;
import com.telvenex.fendenex.base.BaseYLException;
import com.telvenex.fendenex.bean.response.LoginResponse;
import com.telvenex.fendenex.callback.ActionCallBack;
import com.telvenex.fendenex.callback.RequestCallBack;
import com.telvenex.fendenex.utils.TelephoneUtil;
import com.telvenex.fendenex.utils.http.RequestApi;

public class DeepLoginControl extends BaseControl {
    private BaseAsyncTask mBaseAsyncTask;
    private ActionCallBack mActionCallBack;

    public DeepLoginControl(Context context) {
        super(context);
    }

    /**
     * 深度登录
     * @param getCodeCallBack 回调
     */
    public void deepLogin(final String openid, final String token, final String imei, final ActionCallBack getCodeCallBack) {
        // Kept in a field that onResponse reads, so the latest caller's callback gets the result
        // of any task that still delivers.
        this.mActionCallBack = getCodeCallBack;
        // Stopping the old task first keeps two login requests from both reporting to the shared
        // callback field.
        cancelTask();
        mBaseAsyncTask = new BaseAsyncTask(mContext, new RequestCallBack() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public Object doInBackground() throws BaseYLException {
                Object baseResponse = null;
                try {
                    // The three values are sent as given; the response is parsed into
                    // LoginResponse.
                    baseResponse = RequestApi.deepLogin(LoginResponse.class, openid, token, imei);
                } catch (Exception e) {
                    // Every failure inside the request, whatever its cause, is reported with this
                    // one fixed message.
                    throw new BaseYLException("深度登录失败！");
                }
                return baseResponse;
            }

            @Override
            public void onResponse(int code, String msg, Object object) {
                if (code == 1) {
                    LoginResponse resultVo = (LoginResponse) object;
                    // A response whose state is anything other than "1" counts as a failure. Only
                    // msg is forwarded then, not the response body.
                    if (resultVo != null && resultVo.getState().equals("1")) {
                        if (mActionCallBack != null) {
                            mActionCallBack.onActionResult(1, resultVo);
                        }
                    } else {
                        if (mActionCallBack != null) {
                            mActionCallBack.onActionResult(2, msg);
                        }
                    }
                } else {
                    if (mActionCallBack != null) {
                            mActionCallBack.onActionResult(2, msg);
                    }
                }
            }
        });
        // executeOnExecutor with THREAD_POOL_EXECUTOR runs the request in parallel; when
        // hasHoneycomb() is false, plain execute is used instead.
        if (TelephoneUtil.hasHoneycomb()) {
            mBaseAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            mBaseAsyncTask.execute();
        }
    }


    /**
     * 取消异步任务
     * */
    public void cancelTask(){
        // A null task or one already in FINISHED state is left alone.
        if(mBaseAsyncTask !=null && mBaseAsyncTask.getStatus()!= AsyncTask.Status.FINISHED){
            mBaseAsyncTask.onCancel();
        }
    }

}
