/*
 * Asks the server to send a verification code to a phone number and tells the user with a toast.
 * PhoneCodePresenter stores the number, and doInBackground reads it from there on the background
 * thread. onResponse toasts a success or error text, then reports code 1 or code 2 to the
 * presenter's callback, always with null data.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;
import android.widget.Toast;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

import java.lang.reflect.Type;

class PhoneCodeCallback implements RequestCallBack {

    final PhoneCodePresenter presenter;

    PhoneCodeCallback(PhoneCodePresenter presenter) {
        this.presenter = presenter;
        // never executed; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            Type type = new PhoneCodeTypeToken(this).getType();
            // Reads the number from the presenter, not from a field here, so it uses whatever
            // requestPhoneCode last stored.
            return ApiClient.sendPhoneCode(type, presenter.phone);
        } catch (Exception e) {
            // All exceptions collapse into one fixed-message ErrorCodeException.
            throw new ErrorCodeException("获取验证码失败！");
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(int flag, String msg, Object object) {
        if (flag == 1) {
            ResultWrapper resultWrapper = (ResultWrapper) object;
            if (resultWrapper != null && resultWrapper.getState().equals("1")) {
                // The toast comes before the callback, so the user is told even when no callback
                // is set.
                ToastUtils.showToast(presenter.mContext, "(示例)已将验证码发送到您的手机!", Toast.LENGTH_SHORT);
                if (presenter.callback != null) {
                    presenter.callback.onActionResult(1, null);
                }
            } else {
                // A non-empty server msg is shown in the toast; otherwise a fixed failure text is
                // shown instead.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(presenter.mContext, "(示例)获取验证码失败！", Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.showToast(presenter.mContext, msg, Toast.LENGTH_SHORT);
                }
                if (presenter.callback != null) {
                    presenter.callback.onActionResult(2, null);
                }
            }
        } else {
            // A flag other than 1 gets the same toast choice and code 2 as a state other than "1".
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(presenter.mContext, "(示例)获取验证码失败！", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showToast(presenter.mContext, msg, Toast.LENGTH_SHORT);
            }
            if (presenter.callback != null) {
                presenter.callback.onActionResult(2, null);
            }
        }
    }
}
