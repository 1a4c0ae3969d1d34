/*
 * Gson TypeToken subclass that fixes the generic type ResultWrapper<UserInfo>, which
 * UserInfoRequest passes to ApiClient.fetchUserInfo so the response parses into that wrapper.
 */
package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

class UserInfoTypeToken extends TypeToken<ResultWrapper<UserInfo>> {
    final UserInfoRequest owner;

    UserInfoTypeToken(UserInfoRequest userInfoRequest) {
        this.owner = userInfoRequest;
        // never true; keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
