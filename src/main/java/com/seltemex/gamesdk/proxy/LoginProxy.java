/*
 * Single proxy, created on first use, over an ILogin component built by init. login wraps the
 * caller's callback: cancel and failure pass straight through, but success is reported only when
 * the next channel is TMSDK and becomes a failure otherwise. Logout registration, login state and
 * logout are forwarded too, and, like login, they do nothing before init.
 */
package com.seltemex.gamesdk.proxy;

import android.app.Activity;

import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.gamesdk.callback.TMLoginCallBack;
import com.seltemex.gamesdk.callback.TMLogoutCallBack;
import com.seltemex.gamesdk.face.ILogin;
import com.seltemex.gamesdk.manager.ComponentFactory2;
import com.seltemex.gamesdk.model.params.TMUserInfo;
import com.ylwl.fixpatch.AntilazyLoad;
import com.seltemex.gamesdk.constants.TMConstants;

public class LoginProxy {
    private ILogin login;
    private static LoginProxy instance;

    public LoginProxy() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static LoginProxy getInstance() {
        if (instance == null) {
            instance = new LoginProxy();
        }
        return instance;
    }


    public void login(Activity activity, final TMLoginCallBack callBack) {
        // Without a component the caller's callback is never invoked.
        if (login != null) {

            TMLoginCallBack loginCallBack = new TMLoginCallBack() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(AntilazyLoad.class);
                    }
                }

                @Override
                public void onLoginCanceled() {
                    callBack.onLoginCanceled();
                }

                @Override
                public void onLoginFailed() {
                    callBack.onLoginFailed();
                }

                @Override
                public void onLoginSuccess(TMUserInfo userInfo) {
                    // The channel is read when the login result arrives, not when login starts.
                    if (TMSDK.getNextChannel().equals("TMSDK")) {
                        callBack.onLoginSuccess(userInfo);
                    } else {
                        callBack.onLoginFailed();
                    }
                }
            };

            login.Login(activity, loginCallBack);
        }
    }

    public void registerLogoutCallBack(TMLogoutCallBack logoutCallBack) {
        if (login != null) {
            login.registerLogoutCallBack(logoutCallBack);
        }
    }

    public void init() {
        login = (ILogin) ComponentFactory2.getInstance().createComponent(TMConstants.TYPE_LOGIN);
    }


    public boolean isLogin() {
        // False before init.
        return login == null ? false : login.isLogin();
    }

    public void logoutAccount() {
        if (login != null) {
            login.logoutAccount();
        }
    }
}
