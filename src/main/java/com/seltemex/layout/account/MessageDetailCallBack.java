/*
 * Fetches one message's details for MessageDetailLoader. The background step calls
 * ApiClient.fetchMessageDetail with the message id and the ResultWrapper<MessageInfoBean> type.
 * The response step hands the MessageInfoBean to the callback as code 1. On failure it shows a
 * toast and then reports code 2 with null.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.MessageInfoBean;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class MessageDetailCallBack implements RequestCallBack {

    final MessageDetailLoader loader;

    final int id;

    MessageDetailCallBack(MessageDetailLoader paramCity, int id) {
        this.loader = paramCity;
        this.id = id;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            MessageDetailTypeToken detailTypeToken = new MessageDetailTypeToken(this);
            // Any exception from building the Type or making the call is replaced by a fixed
            // failure text, and its cause is dropped.
            return ApiClient.fetchMessageDetail(detailTypeToken.getType(), id);
        } catch (Exception localException) {
            throw new ErrorCodeException("信息详情获取失败！");
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(int type, String message, Object result) {
        if (type == 1) {
            ResultWrapper<MessageInfoBean> resultBean = (ResultWrapper<MessageInfoBean>) result;
            // Success needs a non-null wrapper whose state is "1". The callback then receives code
            // 1 and the wrapper's data.
            if (resultBean != null && resultBean.getState().equals("1")) {
                if (loader.callBack != null) {
                    loader.callBack.onActionResult(1, resultBean.getData());
                }
            } else {
                // The failure text goes only to a toast; it prefers the given message and falls
                // back to the prefixed fixed text when that message is null or empty. The callback
                // then gets code 2 with null, so it cannot read a reason.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(loader.mContext, message, 0);
                } else {
                    ToastUtils.show(loader.mContext, "(星禾)信息详情获取失败！", 0);
                }
                if (loader.callBack != null) {
                    loader.callBack.onActionResult(2, null);
                }
            }
        } else {
            // For response types other than 1 the handling is the same as for a failed state
            // above.
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.show(loader.mContext, message, 0);
            } else {
                ToastUtils.show(loader.mContext, "(星禾)信息详情获取失败！", 0);
            }
            if (loader.callBack != null) {
                loader.callBack.onActionResult(2, null);
            }
        }
    }
}
