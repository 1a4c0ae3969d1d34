/*
 * Runs a phone-binding request through ApiClient.bindPhone in its doInBackground step, then turns
 * the outcome into a toast and an ActionCallBack result on the owning BindPhoneTask. Any exception
 * from the request becomes an ErrorCodeException. onResponse reads owner.callback, owner.bindPhone
 * and owner.mContext. The owner's fields are therefore read when the response arrives, not when
 * this callback was built.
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

/**
 * Request callback for BindPhoneTask. The user id, phone and code are fixed at construction and
 * passed unchanged to ApiClient.bindPhone.
 */
class BindPhoneCallBack implements RequestCallBack {
    final String phone;
    final String userId;
    final String verifyCode;
    final BindPhoneTask owner;

    BindPhoneCallBack(BindPhoneTask owner, String userId, String phone, String verifyCode) {
        this.owner = owner;
        this.userId = userId;
        this.phone = phone;
        this.verifyCode = verifyCode;
        // Never runs; only keeps a reference to AntilazyLoad.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            // The raw ResultWrapper class is passed as the result type, unlike the sibling
            // callbacks, which build a parameterized type with a TypeToken subclass.
            return ApiClient.bindPhone(ResultWrapper.class, userId, phone, verifyCode);
        } catch (Exception e) {
            // Every exception, checked or runtime, is replaced by one ErrorCodeException with a
            // fixed message, so the original cause is not carried along.
            throw new ErrorCodeException("绑定手机号失败，请稍后重试！");
        }
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onResponse(int errcode, String msg, Object result) {
        // Only errcode 1 leads to inspecting result; any other code goes straight to the failure
        // branch. Success also needs state "1": for example, errcode 1 with state "0" shows a
        // toast and reports (2, null).
        if (errcode == 1) {
            ResultWrapper<String> model = (ResultWrapper<String>) result;
            if (model != null && model.getState().equals("1")) {
                if (owner.callback != null) {
                    // On success the callback receives owner.bindPhone rather than any data from
                    // the response.
                    owner.callback.onActionResult(1, owner.bindPhone);
                }
            } else {
                // An empty or null msg falls back to the fixed message, so this branch always
                // shows the user some text.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.show(owner.mContext, "(田木)绑定手机号失败，请稍后重试！", Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.show(owner.mContext, msg, Toast.LENGTH_SHORT);
                }
                if (owner.callback != null) {
                    owner.callback.onActionResult(2, null);
                }
            }
        } else {
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.show(owner.mContext, "(田木)绑定手机号失败，请稍后重试！", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(owner.mContext, msg, Toast.LENGTH_SHORT);
            }
            if (owner.callback != null) {
                owner.callback.onActionResult(2, null);
            }
        }
    }
}
