/*
 * Captures the generic type ResultWrapper<UserInfo> through Gson's TypeToken, so RegisterCallback2
 * can pass ApiClient.register the full response type, including the UserInfo data.
 */
package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

class RegisterResultType extends TypeToken<ResultWrapper<UserInfo>> {
    final RegisterCallback2 callback;

    RegisterResultType(RegisterCallback2 checkLoginCallback) {
        callback = checkLoginCallback;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
