/*
 * Fetches the user's vouchers for one coupon type in the background and reports to the loader's
 * callback. It sends code 1 with the ArrayList<PayVoucher> when the wrapper's state is "1", and
 * code 2 with a message string otherwise. It shows no toast itself; the caller receives the text.
 */
package com.seltemex.layout.account;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.PayVoucher;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

class VoucherListRequest implements RequestCallBack {

    final VoucherListLoader owner;
    final String couponType;

    VoucherListRequest(VoucherListLoader voucherListLoader, String couponType){
        this.owner = voucherListLoader;
        this.couponType = couponType;
        // never true; keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        Object resultWrapper = null;
        try {
            // VoucherListTypeToken supplies the full generic type, so the body parses as
            // ResultWrapper<ArrayList<PayVoucher>>.
            resultWrapper = ApiClient.fetchUserVouchers(new VoucherListTypeToken(this).getType(),couponType);
        }catch (Exception e){
            // Any exception becomes an ErrorCodeException with a fixed list-failed text.
            throw new ErrorCodeException("代金券列表获取失败, 请稍后重试!");
        }
        return resultWrapper;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onResponse(int resultCode, String message, Object result) {

        if (resultCode == 1) {
            ResultWrapper<ArrayList<PayVoucher>> result2 = (ResultWrapper<ArrayList<PayVoucher>>) result;
            if (result2 != null && result2.getState().equals("1")) {
                if (owner.callback != null) {
                    owner.callback.onActionResult(1, result2.getData());
                }else {
                    if (result2.getData().size()<1){

                    }
                }
            } else {
                // A null wrapper or a state other than "1" sends the fixed failure text, not the
                // server's message.
                if (owner.callback != null) {
                    owner.callback.onActionResult(2, "代金券列表获取失败, 请稍后重试!");
                }
            }
        } else {
                // For any result code other than 1, the message given to onResponse is passed on
                // unchanged, even if it is empty.
                if (owner.callback != null) {
                    owner.callback.onActionResult(2, message);
                }
        }
    }
}
