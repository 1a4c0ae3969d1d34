/*
 * Fetches one gift's details by id through ApiClient.fetchGiftDetail and delivers the GameGift
 * data to the owning GiftDetailTask's callBack, or else shows a toast and reports a failure code.
 * GiftDetailTypeToken supplies the ResultWrapper<GameGift> type, and onResponse casts the result
 * to that same type, so the two must change together.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;
import android.widget.Toast;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.GameGift;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

import java.lang.reflect.Type;

class GiftDetailCallBack implements RequestCallBack {
    final int id;
    final GiftDetailTask owner;

    GiftDetailCallBack(GiftDetailTask owner, int id) {
        this.owner = owner;
        this.id = id;
        // Never runs; only keeps a reference to AntilazyLoad.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            // Built for each request; its type matches the cast in onResponse.
            Type type = new GiftDetailTypeToken(this).getType();
            return ApiClient.fetchGiftDetail(type, id);
        } catch (Exception e) {
            // Whatever the underlying exception, it is replaced by an ErrorCodeException with a
            // fixed message.
            throw new ErrorCodeException("礼包详情获取失败！");
        }
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onResponse(int errcode, String msg, Object result) {
        // Only errcode 1 with a non-null wrapper whose state is "1" counts as success, delivering
        // (1, GameGift data). For example, errcode 0 skips the result entirely and goes to the
        // toast branch.
        if (errcode == 1) {
            ResultWrapper<GameGift> rw = (ResultWrapper<GameGift>) result;
            if (rw != null && rw.getState().equals("1")) {
                if (owner.callBack != null) {
                    owner.callBack.onActionResult(1, rw.getData());
                }
            } else {
                // The toast uses msg when it has text, otherwise the fixed fallback; the callback
                // then gets (2, null).
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.show(owner.mContext, "(田木)礼包详情获取失败！", Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.show(owner.mContext, msg, Toast.LENGTH_SHORT);
                }
                if (owner.callBack != null) {
                    owner.callBack.onActionResult(2, null);
                }
            }
        } else {
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.show(owner.mContext, "(田木)礼包详情获取失败！", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(owner.mContext, msg, Toast.LENGTH_SHORT);
            }
            if (owner.callBack != null) {
                owner.callBack.onActionResult(2, null);
            }
        }
    }
}
