/*
 * Sends a create-order request built from a PayOrderInfo on a background task and reports the
 * outcome through an ActionCallBack. deepCreateOrder stores the callback, cancels any earlier task
 * that has not finished, and then starts a BaseAsyncTask. That task's RequestCallBack sends the
 * request in doInBackground and sorts the result in onResponse. A success is passed on as code 1
 * with the DeepCreateResponse, and every other outcome as code 2 with the message string.
 */
package com.telvenex.fendenex.control;

import android.content.Context;
import android.os.AsyncTask;

import com.telvenex.fendenex.base.BaseAsyncTask;
import com.telvenex.fendenex.base.BaseControl;
import com.telvenex.fendenex.base.BaseYLException;
import com.telvenex.fendenex.bean.PayOrderInfo;
import com.telvenex.fendenex.bean.response.DeepCreateResponse;
import com.telvenex.fendenex.callback.ActionCallBack;
import com.telvenex.fendenex.callback.RequestCallBack;
import com.telvenex.fendenex.utils.TelephoneUtil;
import com.telvenex.fendenex.utils.http.RequestApi;

public class DeepCreateOrderControl extends BaseControl {
    /**
     * Holds the most recent task so that a later deepCreateOrder call or cancelTask can stop it
     * while it is still running.
     */
    private BaseAsyncTask mBaseAsyncTask;
    private ActionCallBack mActionCallBack;

    public DeepCreateOrderControl(Context context) {
        super(context);
    }

    /**
     * 创建订单
     *
     * @param mPayOrderInfo     支付信息
     * @param getCodeCallBack 回调
     */
    public void deepCreateOrder(final PayOrderInfo mPayOrderInfo, final ActionCallBack getCodeCallBack) {
        // onResponse reads this field rather than the argument, so a response that arrives after a
        // newer call goes to the newer callback.
        this.mActionCallBack = getCodeCallBack;
        // Cancels the previous unfinished task before the field is overwritten; once overwritten,
        // that task could no longer be reached.
        cancelTask();
        mBaseAsyncTask = new BaseAsyncTask(mContext, new RequestCallBack() {

            @Override
            public void onPreExecute() {

            }

            @Override
            public Object doInBackground() throws BaseYLException {
                Object baseResponse = null;
                try {
                    // The amount is turned into text by string concatenation, and the other order
                    // fields are passed unchanged in the order the request method expects.
                    baseResponse = RequestApi.deepCreateOrder(DeepCreateResponse.class,
                            mPayOrderInfo.getOrder(),
                            mPayOrderInfo.getUserName(),
                            mPayOrderInfo.getAmount() + "",
                            mPayOrderInfo.getExtra(),
                            mPayOrderInfo.getServerNum(),
                            mPayOrderInfo.getServerName(),
                            mPayOrderInfo.getPlayerName());
                } catch (Exception e) {
                    // Any exception from the request or its parsing becomes a BaseYLException
                    // carrying this fixed message.
                    throw new BaseYLException("创建订单失败！");
                }
                return baseResponse;
            }

            @Override
            public void onResponse(int code, String msg, Object object) {
                // A success needs all three: result code 1, a non-null response, and a state of
                // "1". Any other case sends code 2 with msg.
                if (code == 1) {
                    DeepCreateResponse resultVo = (DeepCreateResponse) object;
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
        // When hasHoneycomb() is true, the task runs on the shared thread pool, so it can run
        // alongside other AsyncTasks instead of waiting in the serial default queue.
        if (TelephoneUtil.hasHoneycomb()) {
            mBaseAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            mBaseAsyncTask.execute();
        }
    }

    /**
     * 取消异步任务
     */
    public void cancelTask() {
        // Only a task that exists and has not reached FINISHED is cancelled, through
        // BaseAsyncTask's own onCancel.
        if (mBaseAsyncTask != null
                && mBaseAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            mBaseAsyncTask.onCancel();
        }
    }
}
