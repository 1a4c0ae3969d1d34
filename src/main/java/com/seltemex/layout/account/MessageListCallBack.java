/*
 * Loads one page of messages for MessageListLoader. The background step calls
 * ApiClient.fetchMessageList with the page index, the page size and the
 * ResultWrapper<MessageDataBean> type. The response step gives the callback either the
 * MessageDataBean as code 1 or a failure text as code 2.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.bean.MessageDataBean;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.seltemex.layout.base.ErrorCodeException;
import com.ylwl.fixpatch.AntilazyLoad;

class MessageListCallBack implements RequestCallBack {

    final MessageListLoader loader;

    final int pageIndex;

    final int pageSize;

    MessageListCallBack(MessageListLoader paramCity, int pageIndex, int pageSize) {
        this.loader = paramCity;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }


    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            // The token exists only to supply the generic Type. Any exception thrown here is
            // replaced by a fixed failure text.
            MessageListTypeToken messageListTypeToken = new MessageListTypeToken(this);
            return ApiClient.fetchMessageList(messageListTypeToken.getType(), pageIndex, pageSize);
        } catch (Exception localException) {
            throw new ErrorCodeException("信息列表获取失败！");
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(int type, String message, Object result) {
        if (type == 1) {
            ResultWrapper<MessageDataBean> resultBean = (ResultWrapper<MessageDataBean>) result;
            // Only a non-null wrapper whose state is "1" counts as success, and its getData()
            // result becomes the payload.
            if (resultBean != null && resultBean.getState().equals("1")) {
                if (loader.callBack != null) {
                    loader.callBack.onActionResult(1, resultBean.getData());
                }
            } else {
                // On failure the text is returned to the caller instead of being shown as a toast.
                // A null or empty message becomes the fixed failure text, and nothing is sent when
                // no callback is set.
                if (TextUtils.isEmpty(message)) {
                    message = "信息列表获取失败";
                }
                if (loader.callBack != null) {
                    loader.callBack.onActionResult(2, message);
                }
            }
        } else {
            if (TextUtils.isEmpty(message)) {
                message = "信息列表获取失败";
            }
            if (loader.callBack != null) {
                loader.callBack.onActionResult(2, message);
            }
        }
    }
}
