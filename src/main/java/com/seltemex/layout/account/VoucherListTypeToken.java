/*
 * Gson TypeToken subclass holding ResultWrapper<ArrayList<PayVoucher>>; VoucherListRequest passes
 * its getType() to ApiClient.fetchUserVouchers so the nested generic list parses into PayVoucher
 * items.
 */
package com.seltemex.layout.account;

import com.google.gson.reflect.TypeToken;
import com.seltemex.layout.bean.PayVoucher;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

class VoucherListTypeToken extends TypeToken<ResultWrapper<ArrayList<PayVoucher>>> {

    final VoucherListRequest owner;

    VoucherListTypeToken(VoucherListRequest voucherListRequest){
        this.owner = voucherListRequest;
        // never true; keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

}
