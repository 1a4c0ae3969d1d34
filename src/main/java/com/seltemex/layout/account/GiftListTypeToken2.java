/*
 * A Gson TypeToken subclass that captures ResultWrapper<ArrayList<GameGift>> as a runtime Type,
 * which GiftListCallBack2 passes to the gift-key request. It also keeps a reference to the
 * callback that created it.
 */
package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.GameGift;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

class GiftListTypeToken2 extends TypeToken<ResultWrapper<ArrayList<GameGift>>> {
    final GiftListCallBack2 callBack;

    GiftListTypeToken2(GiftListCallBack2 paramCity) {
        this.callBack = paramCity;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
