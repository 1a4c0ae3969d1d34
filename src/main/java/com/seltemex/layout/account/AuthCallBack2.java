/*
 * Runs one identity check for AuthTask. In the background it sends the two strings given to
 * AuthTask.authenticate to ApiClient.verifyIdentity, with ResultWrapper<String> as the target
 * type. On response it reports code 1 with no data, or code 2 with a failure text, through the
 * task's callBack field.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

class AuthCallBack2 implements RequestCallBack {

    final AuthTask loader;
    final String username, password;

    AuthCallBack2(AuthTask paramCity, String username, String password) {
        this.loader = paramCity;
        this.username = username;
        this.password = password;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            AuthTypeToken authTypeToken = new AuthTypeToken(this);
            // The Type passed here is the one captured by AuthTypeToken, ResultWrapper<String>.
            return ApiClient.verifyIdentity(authTypeToken.getType(), username, password);
        } catch (Exception localException) {
            localException.printStackTrace();
            throw new ErrorCodeException("认证失败！");
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(int type, String message, Object result) {
        if (type == 1) {
            ResultWrapper<String> resultBean = (ResultWrapper<String>) result;
            // Success needs a non-null wrapper whose state is the string "1". Any other state, or
            // a null wrapper, goes to the failure branch.
            if (resultBean != null && resultBean.getState().equals("1")) {
                loader.callBack.onActionResult(1, null);

            } else {
                loader.callBack.onActionResult(2, resultBean != null ? resultBean.getErrcMsg() : "认证失败！");
            }
        } else {
            // Any type other than 1 is a failure. A null or empty message becomes the fixed
            // failure text before it is passed on.
            if (TextUtils.isEmpty(message)) {
                message = "认证失败！";
            }
            if (loader.callBack != null) {
                loader.callBack.onActionResult(2, message);
            }
        }
    }
}
