/*
 * Set through ILogin.registerLogoutCallBack; reports a switch, a logout success or a logout
 * failure.
 */
package com.seltemex.gamesdk.callback;

/**
 * 登出回调
 */
public interface TMLogoutCallBack {

    void onSwitch();

    void onLogoutSuccess();

    void onLogoutFail();
}
