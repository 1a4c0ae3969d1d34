/*
 * Subclasses Gson's TypeToken so that getType yields the parameterized ResultWrapper<String>,
 * which ChangePasswordCallBack passes to ApiClient.changePassword. A generic type argument
 * survives at runtime only through such a subclass.
 */
package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

class ChangePasswordTypeToken extends TypeToken<ResultWrapper<String>> {
    final ChangePasswordCallBack owner;

    ChangePasswordTypeToken(ChangePasswordCallBack owner) {
        this.owner = owner;
        // Never runs; only keeps a reference to AntilazyLoad.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
