/*
 * Implements the login interface as thin pass-throughs to the DKPSDK singleton: interactive login,
 * default login, logout, logout-callback registration and the login-state check. Login results
 * come back later through the supplied callback, not as return values.
 */
package com.seltemex.bridgedeeptianmu;

import android.app.Activity;

import com.seltemex.gamesdk.callback.TMLoginCallBack;
import com.seltemex.gamesdk.callback.TMLogoutCallBack;
import com.seltemex.gamesdk.face.ILogin;

public class DKPLogin implements ILogin {
    @Override
    public void Login(Activity mActivity, TMLoginCallBack mTMLoginCallBack) {
        DKPSDK.getInstance().login(mActivity, mTMLoginCallBack);
    }

    @Override
    public void LoginDefault(Activity mActivity, TMLoginCallBack mTMLoginCallBack) {
        DKPSDK.getInstance().loginDefault(mActivity, mTMLoginCallBack);
    }

    @Override
    public void logoutAccount() {
        DKPSDK.getInstance().logoutAccount();
    }

    @Override
    public void registerLogoutCallBack(TMLogoutCallBack mTMLogoutCallBack) {
        // Only one logout callback is stored, so each call replaces the one registered before it.
        DKPSDK.getInstance().registerLogoutCallBack(mTMLogoutCallBack);
    }

    @Override
    public boolean isLogin() {
        return DKPSDK.getInstance().isLogin();
    }
}
