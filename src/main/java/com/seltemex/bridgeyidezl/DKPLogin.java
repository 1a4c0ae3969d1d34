/*
 * Routes login, default login, logout, logout-listener registration and login-state queries to the
 * shared DKPSDK instance; login state is whatever user that instance holds after a successful
 * login callback.
 */
package com.seltemex.bridgeyidezl;

import android.app.Activity;

import com.seltemex.gamesdk.callback.TMLoginCallBack;
import com.seltemex.gamesdk.callback.TMLogoutCallBack;
import com.seltemex.gamesdk.face.ILogin;

public class DKPLogin implements ILogin {

    @Override
    public void Login(Activity context, TMLoginCallBack kploginCallBack) {
        DKPSDK.getInstance().login(context,kploginCallBack);

    }

    @Override
    public void LoginDefault(Activity activity, TMLoginCallBack loginCallBack) {
        DKPSDK.getInstance().loginDefault(activity,loginCallBack);
    }

    @Override
    public void logoutAccount() {
        DKPSDK.getInstance().logoutAccount();
    }

    @Override
    public void registerLogoutCallBack(TMLogoutCallBack kplogoutCallBack) {
        // The callback is stored in TMCallBackManager, where logout and account-switch events
        // later look it up.
        DKPSDK.getInstance().registerLogoutCallBack(kplogoutCallBack);
    }

    @Override
    public boolean isLogin() {
        return DKPSDK.getInstance().isLogin();
    }
}
