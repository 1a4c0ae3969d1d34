/*
 * Three outcomes of a login; only success carries a TMUserInfo.
 */
package com.seltemex.gamesdk.callback;

import com.seltemex.gamesdk.model.params.TMUserInfo;

/**
 * 登录回调
 */
public interface TMLoginCallBack {

    void onLoginSuccess(TMUserInfo userInfo);

    void onLoginFailed();

    void onLoginCanceled();
}
