/*
 * Sends a user id, name and value to ApiClient.updateProfile and reports the outcome to the owning
 * UpdateProfileTask's callBack without any toast. The wrapper type comes from
 * UpdateProfileTypeToken. Failures carry a message string for the caller to show.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

import java.lang.reflect.Type;

class UpdateProfileCallBack implements RequestCallBack {
    final UpdateProfileTask owner;
    final String userId;
    final String name;
    final String value;

    UpdateProfileCallBack(UpdateProfileTask owner, String userId, String name, String value) {
        this.owner = owner;
        this.userId = userId;
        this.name = name;
        this.value = value;
        // Never runs; only keeps a reference to AntilazyLoad.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            Type type = new UpdateProfileTypeToken(this).getType();
            return ApiClient.updateProfile(type, userId, name, value);
        } catch (Exception e) {
            // Unlike the sibling callbacks, the cause is printed before being replaced; the thrown
            // exception carries only the fixed text.
            e.printStackTrace();
            throw new ErrorCodeException("个人信息修改失败！");
        }
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onResponse(int errcode, String msg, Object result) {
        if (errcode == 1) {
            // Success needs errcode 1, a non-null wrapper and state "1", and reports (1, null).
            // Otherwise the wrapper's error message, or the fixed text when the wrapper is null,
            // is reported with code 2.
            ResultWrapper<String> rw = (ResultWrapper<String>) result;
            if (rw != null && rw.getState().equals("1")) {
                owner.callBack.onActionResult(1, null);
            } else {
                owner.callBack.onActionResult(2, rw != null ? rw.getErrcMsg() : "个人信息修改失败！");
            }
        } else {
            // A null or empty msg becomes the fixed text, so this branch never reports a blank
            // reason.
            if (TextUtils.isEmpty(msg)) {
                msg = "个人信息修改失败！";
            }
            if (owner.callBack != null) {
                owner.callBack.onActionResult(2, msg);
            }
        }
    }
}
