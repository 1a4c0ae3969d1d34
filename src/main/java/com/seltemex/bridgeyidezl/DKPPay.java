/*
 * Starts a channel payment by passing the activity, order parameters and result callback straight
 * to DKPSDK.pay.
 */
package com.seltemex.bridgeyidezl;

import android.app.Activity;

import com.seltemex.gamesdk.callback.TMPayCallBack;
import com.seltemex.gamesdk.face.IPay;
import com.seltemex.gamesdk.model.params.TMPayParams;

public class DKPPay implements IPay {

    @Override
    public void Pay(Activity context, TMPayParams TMPayParams, TMPayCallBack payCallBack) {
        DKPSDK.getInstance().pay(context,TMPayParams,payCallBack);
    }
}
