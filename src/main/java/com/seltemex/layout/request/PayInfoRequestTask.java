/*
 * Runs the same request as RequestTask, but puts a PayCodeCallBack between RequestTask and the
 * caller's callback. Only the result code that reaches the caller changes.
 */
package com.seltemex.layout.request;

import android.content.Context;

import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.base.RequestTask;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 支付参数请求：与RequestTask相同，但按PayControlCallback的约定回报结果码：
 * 5 成功且有数据，4 成功但无数据，6 失败，3 无网络或已取消
 */
public class PayInfoRequestTask extends RequestTask {

    public PayInfoRequestTask(Context context, RequestCallBack callBack) {
        // The adapter is built inside the super call, so RequestTask only ever talks to it.
        super(context, new PayCodeCallBack(callBack));
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * 把RequestTask的1/2/3换成支付的结果码
     */
    static class PayCodeCallBack implements RequestCallBack {
        final RequestCallBack callBack;

        PayCodeCallBack(RequestCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onPreExecute() {
            callBack.onPreExecute();
        }

        @Override
        public Object doInBackground() throws ErrorCodeException {
            return callBack.doInBackground();
        }

        @Override
        public void onResponse(int code, String msg, Object obj) {
            // Example: success with a null object gives 4 and with an object gives 5, failure 2
            // gives 6, and any other code passes through; message and object go on unchanged.
            if (code == 1) {
                code = obj == null ? 4 : 5;
            } else if (code == 2) {
                code = 6;
            }
            callBack.onResponse(code, msg, obj);
        }
    }
}
