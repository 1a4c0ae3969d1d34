/*
 * One-method payment module: the order is passed in TMPayParams, and the outcome comes back
 * through TMPayCallBack.
 */
package com.seltemex.gamesdk.face;

import android.app.Activity;

import com.seltemex.gamesdk.callback.TMPayCallBack;
import com.seltemex.gamesdk.model.params.TMPayParams;

/**
 * 渠道模块：支付（type 3）
 */
public interface IPay {

    void Pay(Activity activity, TMPayParams payParams, TMPayCallBack payCallBack);
}
