/*
 * Does the background work of order creation. doInBackground sends the PayOrderInfo fields to the
 * legacy order endpoint, and onResponse turns the outcome into a result on the owning
 * CreateOrderTask's callback. That field is read when the reply arrives, so a later createOrder
 * call on the same owner changes who receives the result.
 */
package com.seltemex.layout.order;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.PayOrderInfo;
import com.seltemex.layout.bean.response.DeepCreateResponse;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

class CreateOrderCallback implements RequestCallBack {
    final PayOrderInfo payInfo;
    final CreateOrderTask owner;

    CreateOrderCallback(CreateOrderTask orderTask, PayOrderInfo info) {
        this.owner = orderTask;
        this.payInfo = info;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            // The amount is sent in its string form, made by concatenation with an empty string.
            return ApiClient.submitLegacyOrder(DeepCreateResponse.class, payInfo.getOrder(), payInfo.getUserName(), "" + payInfo.getAmount(), payInfo.getExtra(), payInfo.getServerNum(), payInfo.getServerName(), payInfo.getPlayerName(), payInfo.getPlayerId());
        } catch (Exception e) {
            // Any failure, runtime exceptions included, becomes an ErrorCodeException with a fixed
            // message, and the cause is dropped.
            throw new ErrorCodeException("创建订单失败！");
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(int code, String msg, Object response) {
        DeepCreateResponse deepCreateResponse;
        // Code 1 alone is not enough: success (1, with the response) also needs a non-null body
        // whose state is "1". Any other case reports failure (2) with msg.
        if (code == 1) {
            deepCreateResponse = (DeepCreateResponse) response;
            if (deepCreateResponse == null || !deepCreateResponse.getState().equals("1")) {
                if (owner.callback != null) {
                    owner.callback.onActionResult(2, msg);
                }
            } else if (owner.callback != null) {
                owner.callback.onActionResult(1, deepCreateResponse);
            }
        } else if (owner.callback != null) {
            owner.callback.onActionResult(2, msg);
        }
    }
}
