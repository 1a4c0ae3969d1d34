/*
 * Sends the read-all-messages request for OperationTask. The background step calls
 * ApiClient.readAllMessages with the ResultWrapper<String> type. The response step reports code 1
 * with no data, or code 2 with a failure text, to the task's callback.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.seltemex.layout.base.ErrorCodeException;
import com.ylwl.fixpatch.AntilazyLoad;

class OperationCallBack implements RequestCallBack {

    final OperationTask loader;

    OperationCallBack(OperationTask paramCity) {
        this.loader = paramCity;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }


    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            OperationTypeToken operationTypeToken = new OperationTypeToken(this);
            // The request carries no parameters besides the Type captured by OperationTypeToken.
            return ApiClient.readAllMessages(operationTypeToken.getType());
        } catch (Exception localException) {
            // The exception is printed and then replaced by an ErrorCodeException with the fixed
            // failure text.
            localException.printStackTrace();
            throw new ErrorCodeException("操作失败！");
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(int type, String message, Object result) {
        if (type == 1) {
            ResultWrapper<String> resultBean = (ResultWrapper<String>) result;
            // Success needs a non-null wrapper whose state is the string "1".
            if (resultBean != null && resultBean.getState().equals("1")) {
                loader.callBack.onActionResult(1, null);

            } else {
                // On this path the failure text comes from the response's errcMsg (or the fixed
                // text when there is no response), not from the task message.
                loader.callBack.onActionResult(2, resultBean != null ? resultBean.getErrcMsg() : "操作失败！");
            }
        } else {
            // For response types other than 1, a null or empty message becomes the fixed failure
            // text, and it is sent only when a callback is set.
            if (TextUtils.isEmpty(message)) {
                message = "操作失败！";
            }
            if (loader.callBack != null) {
                loader.callBack.onActionResult(2, message);
            }
        }
    }
}
