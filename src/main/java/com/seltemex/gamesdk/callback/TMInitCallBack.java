/*
 * Receives the outcome of IAuth.auth, either success or failure, with no data.
 */
package com.seltemex.gamesdk.callback;

/**
 * 初始化（认证）回调
 */
public interface TMInitCallBack {

    void onAuthSuccess();

    void onAuthFailed();
}
