/*
 * Loads one page of the user's gift keys for GiftListLoader. The background step calls
 * ApiClient.fetchMyGiftKeys with the page index, the page size and the
 * ResultWrapper<ArrayList<GameGift>> type. The response step hands either the list or a failure
 * text to the loader's callback.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.bean.GameGift;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.seltemex.layout.base.ErrorCodeException;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

class GiftListCallBack2 implements RequestCallBack {

    final GiftListLoader loader;

    final int pageIndex;

    final int pageSize;

    GiftListCallBack2(GiftListLoader paramCity, int pageIndex, int pageSize) {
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
            // A new GiftListTypeToken2 is created on each call only to obtain the generic Type.
            // Any exception thrown here is replaced by the fixed failure text.
            return ApiClient.fetchMyGiftKeys(new GiftListTypeToken2(this).getType(), pageIndex, pageSize);
        } catch (Exception localException) {
            throw new ErrorCodeException("我的礼包列表获取失败！");
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(int type, String message, Object result) {
        if (type == 1) {
            ResultWrapper<ArrayList<GameGift>> resultBean = (ResultWrapper<ArrayList<GameGift>>) result;
            // On state "1" the callback gets code 1 with getData() as its payload.
            if (resultBean != null && resultBean.getState().equals("1")) {
                if (loader.callBack != null) {
                    loader.callBack.onActionResult(1, resultBean.getData());
                }
            } else {
                // Failures are reported as code 2 with a text payload, not as a toast. A null or
                // empty message becomes the fixed failure text, and every call is skipped when no
                // callback is set.
                if (TextUtils.isEmpty(message)) {
                    message = "我的礼包列表获取失败";
                }
                if (loader.callBack != null) {
                    loader.callBack.onActionResult(2, message);
                }
            }
        } else {
            if (TextUtils.isEmpty(message)) {
                message = "我的礼包列表获取失败";
            }
            if (loader.callBack != null) {
                loader.callBack.onActionResult(2, message);
            }
        }
    }
}
