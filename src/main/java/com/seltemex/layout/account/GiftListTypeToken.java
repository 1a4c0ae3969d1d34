/*
 * Gson TypeToken subclass whose getType returns the parameterized ResultWrapper<GameGiftList>,
 * which GiftListCallBack passes to ApiClient.fetchGiftList. The subclass is what keeps the type
 * argument at runtime.
 */
package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.GameGiftList;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

class GiftListTypeToken extends TypeToken<ResultWrapper<GameGiftList>> {
    final GiftListCallBack owner;

    GiftListTypeToken(GiftListCallBack owner) {
        this.owner = owner;
        // Never runs; only keeps a reference to AntilazyLoad.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
