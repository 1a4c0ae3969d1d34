/*
 * Sends a player's role data to the server on a background task: user name, level, role name,
 * server number and server name. deepSubmitGameData is called in doInBackground, and onResponse
 * reports the outcome through an optional ActionCallBack. A success is reported as code 1 with the
 * ResultWrapper, and any failure as code 2 with a null payload. Calling submitRoleData again
 * cancels the previous task if it has not finished.
 */
package com.telvenex.fendenex.control;

import android.content.Context;
import android.os.AsyncTask;

import com.telvenex.fendenex.base.BaseAsyncTask;
import com.telvenex.fendenex.base.BaseControl;
import com.telvenex.fendenex.base.BaseYLException;
import com.telvenex.fendenex.bean.response.ResultWrapper;
import com.telvenex.fendenex.callback.ActionCallBack;
import com.telvenex.fendenex.callback.RequestCallBack;
import com.telvenex.fendenex.utils.TelephoneUtil;
import com.telvenex.fendenex.utils.http.RequestApi;

public class DeepSubmitRoleControl extends BaseControl {
    private BaseAsyncTask mBaseAsyncTask;
    private ActionCallBack mActionCallBack;

    public DeepSubmitRoleControl(Context context) {
        super(context);
    }

    /**
     * 提交角色信息
     * @param getCodeCallBack 回调
     */
    public void submitRoleData(final String userName, final String level, final String roleName, final String serverNum, final String serverName, final ActionCallBack getCodeCallBack) {
        // Every callback call is null-checked, so callers may pass null; MainSDK.upRoleMsg does so
        // and ignores the outcome.
        this.mActionCallBack = getCodeCallBack;
        // The earlier task is cancelled before mBaseAsyncTask is replaced, so it can still be
        // reached to stop it.
        cancelTask();
        mBaseAsyncTask = new BaseAsyncTask(mContext, new RequestCallBack() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public Object doInBackground() throws BaseYLException {
                Object baseResponse = null;
                try {
                    // The arguments go to the request in this order: user name, level, role name,
                    // server number, server name. The reply is parsed as a ResultWrapper.
                    baseResponse = RequestApi.deepSubmitGameData(ResultWrapper.class,
                            userName,
                            level,
                            roleName,
                            serverNum,
                            serverName);
                } catch (Exception e) {
                    // Any exception thrown by the request is reported through this single fixed
                    // message.
                    throw new BaseYLException("提交角色信息失败！");
                }
                return baseResponse;
            }

            @Override
            public void onResponse(int code, String msg, Object object) {
                if (code == 1) {
                    ResultWrapper resultVo = (ResultWrapper) object;
                    // Success needs result code 1, a non-null wrapper and a state of "1".
                    if (resultVo != null && resultVo.getState().equals("1")) {
                        if (mActionCallBack != null) {
                            mActionCallBack.onActionResult(1, resultVo);
                        }
                    } else {
                        if (mActionCallBack != null) {
                            // Unlike the login and order controls, failure here passes null
                            // instead of the message, so the callback gets no reason text.
                            mActionCallBack.onActionResult(2, null);
                        }
                    }
                } else {
                    if (mActionCallBack != null) {
                        mActionCallBack.onActionResult(2, null);
                    }
                }
            }
        });
        // The thread pool executor is used when hasHoneycomb() is true, letting this request run
        // concurrently with other tasks.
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
        // Cancels only an existing task that is not yet FINISHED.
        if(mBaseAsyncTask !=null && mBaseAsyncTask.getStatus()!= AsyncTask.Status.FINISHED){
            mBaseAsyncTask.onCancel();
        }
    }
}
