/*
 * Account module. Login and LoginDefault both take an activity and report through TMLoginCallBack.
 * Logout results go to the callback set by registerLogoutCallBack, because logoutAccount takes no
 * callback of its own.
 */
package com.seltemex.gamesdk.face;

import android.app.Activity;

import com.seltemex.gamesdk.callback.TMLoginCallBack;
import com.seltemex.gamesdk.callback.TMLogoutCallBack;

/**
 * 渠道模块：账号（type 2）
 */
public interface ILogin {

    void Login(Activity activity, TMLoginCallBack loginCallBack);

    void LoginDefault(Activity activity, TMLoginCallBack loginCallBack);

    void logoutAccount();

    void registerLogoutCallBack(TMLogoutCallBack logoutCallBack);

    boolean isLogin();
}
