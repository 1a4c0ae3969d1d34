package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.NoticeInfo;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Hands Gson the type ResultWrapper<NoticeInfo>, read from this subclass's generic superclass, so
 * NoticeCallback can cast the data to NoticeInfo.
 */
class NoticeTypeToken extends TypeToken<ResultWrapper<NoticeInfo>> {
    final NoticeCallback owner;

    NoticeTypeToken(NoticeCallback owner) {
        this.owner = owner;
        // never executed; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
