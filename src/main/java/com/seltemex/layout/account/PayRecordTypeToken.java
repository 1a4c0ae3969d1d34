package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.PayRecordList;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Keeps ResultWrapper<PayRecordList> in the subclass's generic superclass, where TypeToken reads
 * it so Gson can build the record list.
 */
class PayRecordTypeToken extends TypeToken<ResultWrapper<PayRecordList>> {
    final PayRecordCallback owner;

    PayRecordTypeToken(PayRecordCallback owner) {
        this.owner = owner;
        // never executed; only keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
