/*
 * Loads one page of gifts through ApiClient.fetchGiftList and reports the GameGiftList, or a
 * failure message, to the owning GiftListTask's callBack. Unlike the claim and detail callbacks it
 * shows no toast; on failure the callback receives a message string instead of null.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.GameGiftList;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

import java.lang.reflect.Type;

class GiftListCallBack implements RequestCallBack {
    final int pageNo;
    final int pageSize;
    final GiftListTask owner;

    GiftListCallBack(GiftListTask owner, int pageNo, int pageSize) {
        this.owner = owner;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        // Never runs; only keeps a reference to AntilazyLoad.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            // The token supplies ResultWrapper<GameGiftList>, matching the cast in onResponse.
            Type type = new GiftListTypeToken(this).getType();
            return ApiClient.fetchGiftList(type, pageNo, pageSize);
        } catch (Exception e) {
            // All exceptions become one ErrorCodeException with a fixed message.
            throw new ErrorCodeException("礼包列表获取失败！");
        }
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onResponse(int errcode, String msg, Object result) {
        // errcode 1 plus a non-null wrapper with state "1" yields (1, list data); every other case
        // yields (2, message).
        if (errcode == 1) {
            ResultWrapper<GameGiftList> rw = (ResultWrapper<GameGiftList>) result;
            if (rw != null && rw.getState().equals("1")) {
                if (owner.callBack != null) {
                    owner.callBack.onActionResult(1, rw.getData());
                }
            } else {
                // A blank msg is replaced with the fixed text. For example, errcode 1 with state
                // "0" and an empty msg reports that fixed text with code 2.
                if (TextUtils.isEmpty(msg)) {
                    msg = "礼包列表获取失败";
                }
                if (owner.callBack != null) {
                    owner.callBack.onActionResult(2, msg);
                }
            }
        } else {
            if (TextUtils.isEmpty(msg)) {
                msg = "礼包列表获取失败";
            }
            if (owner.callBack != null) {
                owner.callBack.onActionResult(2, msg);
            }
        }
    }
}
