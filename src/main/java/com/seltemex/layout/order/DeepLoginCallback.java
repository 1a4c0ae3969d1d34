/*
 * Runs the third-party login call off the main thread with the user name, password and token given
 * to DeepLoginTask. It then reports to that task's callback: code 1 with the response on success,
 * or code 2 with the message otherwise.
 */
package com.seltemex.layout.order;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.response.DeepLoginResponse;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

class DeepLoginCallback implements RequestCallBack {
    final String password;
    final String token;
    final String userName;
    final DeepLoginTask owner;

    DeepLoginCallback(DeepLoginTask loginTask, String userName, String password, String token) {
        this.owner = loginTask;
        this.userName = userName;
        this.password = password;
        this.token = token;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            return ApiClient.thirdPartyLogin(DeepLoginResponse.class, userName, password, token);
        } catch (Exception e) {
            // Every exception is replaced by an ErrorCodeException carrying a fixed message, so
            // the cause is not passed on.
            throw new ErrorCodeException("深度登录失败！");
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(int code, String msg, Object response) {
        DeepLoginResponse deepLoginResponse;
        if (code == 1) {
            deepLoginResponse = (DeepLoginResponse) response;
            // Even when code is 1, a null body or any state other than "1" counts as failure; the
            // body's state is expected to be non-null for this comparison.
            if (deepLoginResponse == null || !deepLoginResponse.getState().equals("1")) {
                if (owner.callback != null) {
                    owner.callback.onActionResult(2, msg);
                }
            } else if (owner.callback != null) {
                owner.callback.onActionResult(1, deepLoginResponse);
            }
        } else if (owner.callback != null) {
            owner.callback.onActionResult(2, msg);
        }
    }
}
