package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.HDList;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Supplies Gson with ResultWrapper<HDList>, kept in the subclass's generic superclass and returned
 * by getType.
 */
class HdListTypeToken extends TypeToken<ResultWrapper<HDList>> {
    final HdListCallback owner;

    HdListTypeToken(HdListCallback owner) {
        this.owner = owner;
        // never executed; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
