/*
 * Performs one password change for ChangePasswordTask2. The background step calls
 * ApiClient.resetPassword with the old, new and confirmation strings. The response step shows a
 * toast for each failure and reports code 1 or code 2 to the task's callback, in every case with
 * null data.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class ChangePasswordCallBack2 implements RequestCallBack {

    final ChangePasswordTask2 loader;

    final String oldPassword, newPassword, confirmPassword;

    ChangePasswordCallBack2(ChangePasswordTask2 paramCity, String oldPassword, String newPassword, String confirmPassword) {
        this.loader = paramCity;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            // Passes the raw ResultWrapper class instead of a TypeToken, so no generic data type
            // is supplied; only the state is read afterwards.
            return ApiClient.resetPassword(ResultWrapper.class, oldPassword, newPassword, confirmPassword);
        } catch (Exception localException) {
            // The caught exception is discarded, and callers get only this fixed network-failure
            // text.
            throw new ErrorCodeException("修改密码失败，请检查网络是否正常，稍后重试！");
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(int type, String message, Object result) {
        if (type == 1) {
            ResultWrapper<String> resultBean = (ResultWrapper<String>) result;
            // Success means a non-null wrapper whose state is "1"; everything else counts as
            // failure.
            if (resultBean != null && resultBean.getState().equals("1")) {
                if (loader.callBack != null) {
                    loader.callBack.onActionResult(1, null);
                }
            } else {
                // The failure text reaches the user only as a toast, and the callback receives
                // null. A null or empty message falls back to the prefixed fixed text.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(loader.mContext, message, 0);
                } else {
                    ToastUtils.show(loader.mContext, "(星禾)修改密码失败，请检查网络是否正常，稍后重试！", 0);
                }
                if (loader.callBack != null) {
                    loader.callBack.onActionResult(2, null);
                }
            }
        } else {
            if (TextUtils.isEmpty(message)) {
                ToastUtils.show(loader.mContext, "(星禾)修改密码失败，请检查网络是否正常，稍后重试！", 0);
            } else {
                ToastUtils.show(loader.mContext, message, 0);
            }
            if (loader.callBack != null) {
                loader.callBack.onActionResult(2, null);
            }
        }
    }
}
