/*
 * A Gson TypeToken subclass that captures ResultWrapper<String> as a runtime Type for
 * AuthCallBack2's API call. It also keeps a reference to the callback that created it.
 */
package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

class AuthTypeToken extends TypeToken<ResultWrapper<String>> {

    final AuthCallBack2 callBack;

    AuthTypeToken(AuthCallBack2 paramCity) {
        this.callBack = paramCity;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
