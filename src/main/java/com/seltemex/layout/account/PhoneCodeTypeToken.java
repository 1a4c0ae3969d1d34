package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Gives Gson ResultWrapper<String> through this subclass's generic superclass, which getType
 * reads.
 */
class PhoneCodeTypeToken extends TypeToken<ResultWrapper<String>> {
    final PhoneCodeCallback owner;

    PhoneCodeTypeToken(PhoneCodeCallback owner) {
        this.owner = owner;
        // never executed; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
