package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.TopContentInfo;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Subclassed so Gson can recover the full generic type ResultWrapper<TopContentInfo> at runtime
 * despite erasure.
 */
class TopContentTypeToken extends TypeToken<ResultWrapper<TopContentInfo>> {
    final TopContentCallback owner;

    TopContentTypeToken(TopContentCallback topContentCallback) {
        this.owner = topContentCallback;
        // Never runs, because Boolean.FALSE unboxes to false; only the reference to AntilazyLoad
        // stays in the class.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
