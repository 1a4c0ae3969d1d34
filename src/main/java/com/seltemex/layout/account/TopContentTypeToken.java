package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.TopContentInfo;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Supplies ResultWrapper<TopContentInfo> to Gson by keeping it in the subclass's generic
 * superclass, so TopContentCallback can cast the data.
 */
class TopContentTypeToken extends TypeToken<ResultWrapper<TopContentInfo>> {
    final TopContentCallback owner;

    TopContentTypeToken(TopContentCallback owner) {
        this.owner = owner;
        // never executed; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
