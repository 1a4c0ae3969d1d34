/*
 * Sends a voucher exchange for the signed-in user and turns the answer into a result code on the
 * owning SessionLoader's callback: 1 when the server state is "1", 2 otherwise. Every failure also
 * shows a toast. The loader supplies both the context used for toasts and the callback that
 * receives the code.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;
import android.widget.Toast;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.seltemex.layout.user.UserSession;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class ExchangeCallback implements RequestCallBack{
    final SessionLoader task;
    final String exchangeCode;


    ExchangeCallback(SessionLoader checkLoginTask, String exchangeCode) {
        this.task = checkLoginTask;
        this.exchangeCode = exchangeCode;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            // The user name is read from UserSession when the request runs, so a user must be
            // signed in. Any exception, including a missing user, becomes an ErrorCodeException
            // with the fixed failure text.
            return ApiClient.exchangeVoucher(ResultWrapper.class,exchangeCode, UserSession.getUserInfo().getUserName());
        }catch (Exception e){
            throw new ErrorCodeException("数据异常，兑换失败，请稍后重试!");
        }
    }

    @Override
    public void onResponse(int state, String msg, Object obj) {
        // A state of 1 means the request came back. The wrapper's own state string then decides
        // between success and failure.
        if (state == 1) {
            ResultWrapper data = (ResultWrapper) obj;
            if (data != null && data.getState().equals("1")) {
                task.callback.onActionResult(1, null);
            } else {
                // An empty message falls back to the built-in failure text. The outer else branch
                // repeats the same choice.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(task.mContext, "(示例)兑换失败，请稍后重试!", Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.showToast(task.mContext, msg, Toast.LENGTH_SHORT);
                }
                if (task.callback != null) {
                    task.callback.onActionResult(2, null);
                }

            }
        } else {
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(task.mContext, "(示例)兑换失败，请稍后重试!", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showToast(task.mContext, msg, Toast.LENGTH_SHORT);
            }
            if (task.callback != null) {
                task.callback.onActionResult(2, null);
            }
        }
    }
}
