/*
 * Sends a password change through ApiClient.changePassword and reports the outcome to the owning
 * ChangePasswordTask's callBack without showing any toast. The request type comes from
 * ChangePasswordTypeToken. Failure results carry a message string, so the caller decides how to
 * show it.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

import java.lang.reflect.Type;

class ChangePasswordCallBack implements RequestCallBack {
    final String oldPassword;
    final String newPassword;
    final ChangePasswordTask owner;

    ChangePasswordCallBack(ChangePasswordTask owner, String oldPassword, String newPassword) {
        this.owner = owner;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        // Never runs; only keeps a reference to AntilazyLoad.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            // A fresh ChangePasswordTypeToken supplies the ResultWrapper<String> type that is
            // passed to ApiClient as the expected result type.
            Type type = new ChangePasswordTypeToken(this).getType();
            return ApiClient.changePassword(type, oldPassword,
                    newPassword);
        } catch (Exception e) {
            throw new ErrorCodeException("密码修改失败！");
        }
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onResponse(int errCode, String msg, Object result) {
        if (errCode == 1) {
            // On errcode 1, success needs a non-null wrapper with state "1" and reports (1, null).
            // Otherwise the wrapper's own error message is used, or the fixed text when the
            // wrapper is null.
            ResultWrapper<String> rw = (ResultWrapper<String>) result;
            if (rw != null && rw.getState().equals("1")) {
                owner.callBack.onActionResult(1, null);
            } else {
                owner.callBack.onActionResult(2, rw != null ? rw.getErrcMsg() : "密码修改失败！");
            }
        } else {
            // An empty or null msg is replaced by the fixed text, so this branch never passes a
            // blank reason.
            if (TextUtils.isEmpty(msg)) {
                msg = "密码修改失败！";
            }
            if (owner.callBack != null) {
                owner.callBack.onActionResult(2, msg);
            }
        }
    }
}
