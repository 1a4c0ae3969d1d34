/*
 * Captures the parameterized type ResultWrapper<GameGift> through Gson's TypeToken so
 * GiftDetailCallBack can pass it to ApiClient.fetchGiftDetail. The type argument is read from this
 * subclass's generic superclass.
 */
package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.GameGift;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

class GiftDetailTypeToken extends TypeToken<ResultWrapper<GameGift>> {
    final GiftDetailCallBack owner;

    GiftDetailTypeToken(GiftDetailCallBack owner){
        this.owner = owner;
        // Never runs; only keeps a reference to AntilazyLoad.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
