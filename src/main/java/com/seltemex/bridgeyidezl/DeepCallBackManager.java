/*
 * Holds one default channel-side listener for each of login, logout, exit and pay, and each one
 * turns channel events into calls on the game callbacks registered in TMCallBackManager. Every
 * forward first checks that the matching TM callback is set, so an event with no registered game
 * callback is dropped silently. The instance is created lazily on the first getInstance call, and
 * the setters let a listener be replaced wholesale.
 */
package com.seltemex.bridgeyidezl;

import com.telvenex.fendenex.bean.UserInfoBean;
import com.telvenex.fendenex.callback.ExitCallBack;
import com.telvenex.fendenex.callback.LoginCallBack;
import com.telvenex.fendenex.callback.LogoutCallBack;
import com.telvenex.fendenex.callback.PayCallBack;
import com.seltemex.gamesdk.model.params.TMUserInfo;

public class DeepCallBackManager {
    private static DeepCallBackManager callBackManager;

    private DeepCallBackManager() {
    }

    public static DeepCallBackManager getInstance() {
        if (callBackManager == null) {
            callBackManager = new DeepCallBackManager();
        }
        return callBackManager;
    }

    /**
     * Package-private, unlike the other three listener fields, so classes in this package can also
     * reach it directly.
     */
    LoginCallBack loginCallBack = new LoginCallBack() {

        @Override
        public void loginSuccess(Object data) {
            // Builds a TMUserInfo with only user name and token; the user id is not copied, unlike
            // the login listeners in DKPSDK.
            UserInfoBean bean = (UserInfoBean) data;
            if (TMCallBackManager.getInstance()
                    .getTmLoginCallBack() != null) {
                TMUserInfo userInfo = new TMUserInfo();
                userInfo.setUserName(bean.getUsername());
                userInfo.setToken(bean.getToken());
                TMCallBackManager.getInstance()
                        .getTmLoginCallBack()
                        .onLoginSuccess(userInfo);
            }
        }

        // Failure and account switch are left empty, so neither reaches the game's login or logout
        // callback.
        @Override
        public void loginFaild(String s) {

        }

        @Override
        public void switchAccount() {
        }
    };

    private LogoutCallBack logoutCallBack = new LogoutCallBack() {

        @Override
        public void LogoutSuccess() {
            // Callbacks are looked up on each event rather than captured, so a game callback
            // registered after this manager was built is still reached.
            if (TMCallBackManager.getInstance()
                    .getTmLogoutCallBack() != null) {
                TMCallBackManager.getInstance()
                        .getTmLogoutCallBack()
                        .onLogoutSuccess();
            }
        }

        @Override
        public void LogoutFaild(String s) {
            if (TMCallBackManager.getInstance()
                    .getTmLogoutCallBack() != null) {
                TMCallBackManager.getInstance()
                        .getTmLogoutCallBack()
                        .onLogoutFail();
            }
        }
    };

    private ExitCallBack exitCallBack = new ExitCallBack() {
        @Override
        public void exitSuccess() {
            if (TMCallBackManager.getInstance()
                    .getTmExitCallBack() != null)
                TMCallBackManager.getInstance()
                        .getTmExitCallBack()
                        .onExit();
        }
    };

    private PayCallBack payCallBack = new PayCallBack() {
        @Override
        public void PaySuccess(String orderId) {
            if (TMCallBackManager.getInstance()
                    .getTmPayCallBack() != null) {
                TMCallBackManager.getInstance()
                        .getTmPayCallBack()
                        .onPaySuccess();
            }
        }

        @Override
        public void PayFail(String orderId) {
            if (TMCallBackManager.getInstance()
                    .getTmPayCallBack() != null) {
                TMCallBackManager.getInstance()
                        .getTmPayCallBack()
                        .onPayFailed();
            }
        }
    };


    public LoginCallBack getLoginCallBack() {
        return loginCallBack;
    }

    /**
     * Each setter replaces the default listener outright; after setting null, the matching getter
     * returns null.
     */
    public void setLoginCallBack(LoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public LogoutCallBack getLogoutCallBack() {
        return logoutCallBack;
    }

    public void setLogoutCallBack(LogoutCallBack logoutCallBack) {
        this.logoutCallBack = logoutCallBack;
    }

    public ExitCallBack getExitCallBack() {
        return exitCallBack;
    }

    public void setExitCallBack(ExitCallBack exitCallBack) {
        this.exitCallBack = exitCallBack;
    }

    public PayCallBack getPayCallBack() {
        return payCallBack;
    }

    public void setPayCallBack(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }
}
