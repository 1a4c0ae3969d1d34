/*
 * Subclass of Gson's TypeToken whose getType gives ResultWrapper<String>, the type
 * NumberPickCallBack passes to ApiClient.exchangeGift. The subclass preserves the generic argument
 * at runtime.
 */
package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

class NumberPickTypeToken extends TypeToken<ResultWrapper<String>> {
    final NumberPickCallBack owner;

    NumberPickTypeToken(NumberPickCallBack owner) {
        this.owner = owner;
        // Never runs; only keeps a reference to AntilazyLoad.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
