/*
 * Captures the generic type ResultWrapper<UserInfo> through Gson's TypeToken, so
 * RegisterAndLoginCallback can pass ApiClient.register the full response type, including the
 * UserInfo data.
 */
package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

class RegisterAndLoginResultType extends TypeToken<ResultWrapper<UserInfo>> {
    final RegisterAndLoginCallback callback;

    RegisterAndLoginResultType(RegisterAndLoginCallback checkLoginCallback) {
        callback = checkLoginCallback;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
