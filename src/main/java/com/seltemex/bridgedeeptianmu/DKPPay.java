/*
 * Forwards a payment request to DKPSDK, which checks the order's user name against the logged-in
 * user before handing the order to the upstream SDK.
 */
package com.seltemex.bridgedeeptianmu;

import android.app.Activity;

import com.seltemex.gamesdk.callback.TMPayCallBack;
import com.seltemex.gamesdk.face.IPay;
import com.seltemex.gamesdk.model.params.TMPayParams;

public class DKPPay implements IPay {
    @Override
    public void Pay(Activity context, TMPayParams TMPayParams, TMPayCallBack mTMPayCallBack) {
        DKPSDK.getInstance().pay(context, TMPayParams, mTMPayCallBack);
    }
}
