/*
 * Provides login, login state, logout and logout-callback registration, backed by an ILogin
 * component that init obtains from ComponentFactory. Login wraps the caller's callback so that the
 * channel check runs when the result arrives. Before init, Login and the logout methods do nothing
 * and isLogin reports false.
 */
package com.seltemex.gamesdk.components;

import android.app.Activity;

import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.gamesdk.callback.TMLoginCallBack;
import com.seltemex.gamesdk.callback.TMLogoutCallBack;
import com.seltemex.gamesdk.face.ILogin;
import com.seltemex.gamesdk.manager.ComponentFactory;
import com.seltemex.gamesdk.model.params.TMUserInfo;

/**
 *
 *   登陆业务
 */

public class TMLogin {

    private static TMLogin instance;

    private ILogin loginComponent;

    public static TMLogin getInstance() {
        if (instance == null) {
            instance = new TMLogin();
        }
        return instance;
    }

    public void init() {
        loginComponent = (ILogin) ComponentFactory.getInstance().initComponent(2);
    }


    public void Login(Activity activity, final TMLoginCallBack loginCallBack) {
        if (loginComponent == null) {
            // With no component, the caller's callback is never invoked.
            return;
        }
        TMLoginCallBack outCallBack = new TMLoginCallBack() {
            @Override
            public void onLoginSuccess(TMUserInfo userInfo) {
                // The channel is read at success time. On any channel other than "TMSDK", a
                // successful login is reported to the caller as a failure and userInfo is
                // discarded.
                if (TMSDK.getNextChannel().equals("TMSDK")) {
                    loginCallBack.onLoginSuccess(userInfo);
                } else {
                    loginCallBack.onLoginFailed();
                }
            }

            @Override
            public void onLoginFailed() {
                // Failure and cancel pass straight through whatever the channel.
                loginCallBack.onLoginFailed();
            }

            @Override
            public void onLoginCanceled() {
                loginCallBack.onLoginCanceled();
            }
        };
        loginComponent.Login(activity, outCallBack);
    }


    /**
     * 账号登陆状态，true表示已登录，false表示未登录
     */
    public boolean isLogin() {
        if (loginComponent == null) {
            return false;
        }
        return loginComponent.isLogin();
    }


    /**
     * 退出账号
     */
    public void logoutAccount() {
        if (loginComponent != null)
            loginComponent.logoutAccount();
    }


    /**
     * 注册退出账号的回调
     */
    public void registerLogoutCallBack(TMLogoutCallBack logoutCallBack) {
        if (loginComponent != null)
            loginComponent.registerLogoutCallBack(logoutCallBack);
    }

}
