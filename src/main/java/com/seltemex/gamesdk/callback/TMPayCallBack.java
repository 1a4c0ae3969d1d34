/*
 * Four outcomes of IPay.Pay, none of them carrying data.
 */
package com.seltemex.gamesdk.callback;

/**
 * 支付回调
 */
public interface TMPayCallBack {

    void onPaySuccess();

    void onPayFailed();

    void onPayCancel();

    void onPayChecking();
}
