/*
 * Captures the generic type ResultWrapper<UserInfo> through Gson's TypeToken, so getType() gives
 * ApiClient.login the full response type, including the UserInfo data.
 */
package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

class LoginResultType extends TypeToken<ResultWrapper<UserInfo>> {
    final LoginCallback2 callback;

    LoginResultType(LoginCallback2 loginCallback) {
        callback = loginCallback;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
