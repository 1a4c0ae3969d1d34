package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.CustomerList;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Captures ResultWrapper<CustomerList> for Gson: the generic argument survives in this subclass's
 * superclass signature, which TypeToken reads in getType.
 */
class FaqTypeToken extends TypeToken<ResultWrapper<CustomerList>> {

    final FaqCallback owner;

    FaqTypeToken(FaqCallback owner) {
        this.owner = owner;
        // never executed; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
