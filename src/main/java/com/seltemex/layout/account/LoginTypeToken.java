/*
 * Gson TypeToken subclass that captures ResultWrapper<UserInfo>; because it is a subclass,
 * getType() returns the full generic type that LoginRequest passes to ApiClient.login.
 */
package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

class LoginTypeToken extends TypeToken<ResultWrapper<UserInfo>> {
    final LoginRequest owner;

    LoginTypeToken(LoginRequest loginRequest) {
        this.owner = loginRequest;
        // never true; keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
