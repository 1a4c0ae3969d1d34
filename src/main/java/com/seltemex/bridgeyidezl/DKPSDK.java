/*
 * Bridges the game-facing TM callback and parameter types onto the channel's MainSDK and keeps the
 * process-wide state that the thin adapter classes query. auth must run first: it initialises
 * MainSDK with settings read from TMSDK and registers the logout listener. login or loginDefault
 * then installs a listener whose success stores the channel user, and isLogin, getUserName,
 * getToken, pay and the float-view methods all depend on that stored user. Logout and
 * account-switch events reach the game through the logout callback that TMCallBackManager holds
 * when each event fires.
 */
package com.seltemex.bridgeyidezl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.Toast;

import com.telvenex.fendenex.bean.PayOrderInfo;
import com.telvenex.fendenex.bean.UserInfoBean;
import com.telvenex.fendenex.callback.ExitCallBack;
import com.telvenex.fendenex.callback.LoginCallBack;
import com.telvenex.fendenex.callback.LogoutCallBack;
import com.telvenex.fendenex.callback.PayCallBack;
import com.telvenex.fendenex.main.MainSDK;
import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.gamesdk.callback.TMExitCallBack;
import com.seltemex.gamesdk.callback.TMInitCallBack;
import com.seltemex.gamesdk.callback.TMLoginCallBack;
import com.seltemex.gamesdk.callback.TMLogoutCallBack;
import com.seltemex.gamesdk.callback.TMPayCallBack;
import com.seltemex.gamesdk.model.params.TMPayParams;
import com.seltemex.gamesdk.model.params.TMUserInfo;

import java.util.HashMap;

public class DKPSDK {

    private static DKPSDK instance;
    /**
     * Set true only after MainSDK.initSdk returns without throwing; reset to false when init
     * throws or exit completes.
     */
    private boolean isAuth; // SDK 是否初始成功
    /**
     * Channel user from the last login success; null before login and after logout or exit, and
     * its presence alone decides isLogin.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * Activity passed to the latest login call, reused by logoutAccount for MainSDK.logout.
     */
    private Activity mActivity;

    /**
     * Created on first call and reused afterwards, so every adapter class shares one set of login
     * and auth state.
     */
    public static DKPSDK getInstance() {
        if (instance == null) {
            instance = new DKPSDK();
        }
        return instance;
    }

    public void auth(Context context, TMInitCallBack authCallBack) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("Screentype", "" + TMSDK.getScreenType());
        dataMap.put("FullScreen", "" + TMSDK.getFullScreen());
        dataMap.put("Switch", "" + TMSDK.getAccountSwitch());
        dataMap.put("Pid", TMSDK.getPId());
        dataMap.put("PKey", TMSDK.getPKey());
        dataMap.put("Introduction", TMSDK.getIntroduction());
        dataMap.put("SourceId", TMSDK.getSourceId());
        dataMap.put("Other", TMSDK.getOther());
        dataMap.put("ResApkPath", TMSDK.getFixResDir(context));

        try {
            // The context is cast to Activity, so callers must pass an Activity; the logout
            // listener is registered only after initSdk returns, so a failed init leaves it unset.
            MainSDK.initSdk((android.app.Activity) context, dataMap);
            MainSDK.setLogoutCallBack(mLogoutCallBack);
        } catch (Exception e) {
            e.printStackTrace();
            isAuth = false;
            if (authCallBack != null) {
                System.out.println("亿德中联渠道授权失败");
                authCallBack.onAuthFailed();
            }
            return;
        }
        isAuth = true;
        System.out.println("亿德中联渠道授权成功");
        if (authCallBack != null) {
            authCallBack.onAuthSuccess();
        }
    }

    public void login(Activity context, TMLoginCallBack loginCallBack) {
        mActivity = context;

        // Each login builds a fresh listener bound to this call's loginCallBack and installs it
        // before MainSDK.login is started.
        LoginCallBack tempLoginCallBack1 = new LoginCallBack() {
            @Override
            public void loginSuccess(Object o) {
                System.out.println("亿德中联渠道登录成功");
                // The channel hands back an untyped object that is cast to UserInfoBean; storing
                // it is what makes isLogin true.
                UserInfoBean userLoginInfoBean = (UserInfoBean) o;
                mUserInfoBean = userLoginInfoBean;
                TMUserInfo mUserInfo = new TMUserInfo();
                mUserInfo.setUserId(userLoginInfoBean.getUid());
                mUserInfo.setUserName(userLoginInfoBean.getUsername());
                mUserInfo.setToken(userLoginInfoBean.getToken());
                loginCallBack.onLoginSuccess(mUserInfo);
            }

            @Override
            public void loginFaild(String s) {
                System.out.println("亿德中联渠道登录失败，失败原因：" + s);
                loginCallBack.onLoginFailed();
            }

            @Override
            public void switchAccount() {
                // An account switch is reported to the game as a logout success when a logout
                // callback is registered; the stored user is not cleared here.
                System.out.println("亿德中联渠道登录切换账号 TMCallBackManager.getInstance().getTmLogoutCallBack() ： " + TMCallBackManager.getInstance().getTmLogoutCallBack());
                if (TMCallBackManager.getInstance().getTmLogoutCallBack() != null) {
                    TMCallBackManager.getInstance().getTmLogoutCallBack().onLogoutSuccess();
                }
            }
        };

        MainSDK.setLoginListener(tempLoginCallBack1);
        MainSDK.login(context);
    }


    /**
     * Same flow as login, differing only in not printing a success message.
     */
    public void loginDefault(Activity context, TMLoginCallBack loginCallBack) {
        mActivity = context;

        LoginCallBack tempLoginCallBack1 = new LoginCallBack() {
            @Override
            public void loginSuccess(Object o) {
                UserInfoBean userLoginInfoBean = (UserInfoBean) o;
                mUserInfoBean = userLoginInfoBean;
                TMUserInfo mUserInfo = new TMUserInfo();
                mUserInfo.setUserId(userLoginInfoBean.getUid());
                mUserInfo.setUserName(userLoginInfoBean.getUsername());
                mUserInfo.setToken(userLoginInfoBean.getToken());
                loginCallBack.onLoginSuccess(mUserInfo);
            }

            @Override
            public void loginFaild(String s) {
                System.out.println("亿德中联渠道登录失败，失败原因：" + s);

                loginCallBack.onLoginFailed();
            }

            @Override
            public void switchAccount() {
                System.out.println("亿德中联渠道登录切换账号 TMCallBackManager.getInstance().getTmLogoutCallBack() ： " + TMCallBackManager.getInstance().getTmLogoutCallBack());
                if (TMCallBackManager.getInstance().getTmLogoutCallBack() != null) {
                    TMCallBackManager.getInstance().getTmLogoutCallBack().onLogoutSuccess();
                }
            }
        };

        MainSDK.setLoginListener(tempLoginCallBack1);
        MainSDK.login(context);
    }


    public void pay(final Activity context, TMPayParams payParams, final TMPayCallBack payCallBack) {
        // Rejects the order when its user name differs from the logged-in one. With no stored
        // user, getUserName returns an empty string, so any non-empty name is rejected, and the
        // game sees a cancel rather than a failure.
        if (!payParams.getUsername().equals(getUserName())) {
            Toast.makeText(context, "用户信息不正确，请退出游戏重新登录!(username)", Toast.LENGTH_SHORT).show();
            if (payCallBack != null) {
                payCallBack.onPayCancel();
            }
            return;
        }
        PayOrderInfo mPayOrderInfo = new PayOrderInfo();
        mPayOrderInfo.setUserName(payParams.getUsername());
        // If getAmount returns a floating value, the (int) cast drops the fraction toward zero, so
        // 6.99 is sent as 6.
        int amount = (int) payParams.getAmount();
        mPayOrderInfo.setAmount(amount);
        mPayOrderInfo.setOrder(payParams.getOrderid());
        mPayOrderInfo.setPlayerName(payParams.getRolename());
        mPayOrderInfo.setPlayerCode(payParams.getRolenid());
        mPayOrderInfo.setProductName(payParams.getProductname());
        mPayOrderInfo.setServerNum(payParams.getGameServerId());
        mPayOrderInfo.setServerName(payParams.getGameServerName());
        mPayOrderInfo.setExtra(payParams.getExtra());

        // The channel's success and failure strings are not passed on; the game only learns which
        // outcome occurred.
        MainSDK.pay(context, mPayOrderInfo, new PayCallBack() {
            @Override
            public void PaySuccess(String s) {
                payCallBack.onPaySuccess();
            }

            @Override
            public void PayFail(String s) {
                System.out.println("亿德中联渠道支付失败，失败原因：" + s);
                payCallBack.onPayFailed();
            }
        });

    }

    /**
     * Only logs when no user is held; otherwise asks MainSDK to log out on the activity saved by
     * the last login, with the outcome arriving through mLogoutCallBack.
     */
    public void logoutAccount() {
        if (!isLogin()) {
            System.out.println("亿德中联渠道调用账号退出接口失败，失败原因：未登录");
        } else {
            MainSDK.logout(mActivity);
        }
    }


    public void registerLogoutCallBack(TMLogoutCallBack logoutCallBack) {

        TMCallBackManager.getInstance().setTmLogoutCallBack(logoutCallBack);

    }


    public void setUserGameRole(Context context, String userName, String serviceId, String serviceName, String roleName, String roleId, int roleLevel, String roleCTime) {
        // Argument order differs from this method's own: role id precedes role name, the level is
        // turned into text (12 becomes "12"), and userName is not forwarded.
        MainSDK.upRoleMsg(context, serviceId, serviceName, roleId, roleName, roleLevel + "", roleCTime);

    }


    public void exit(Context mContext, final TMExitCallBack mYDExitCallBack) {

        // Only a completed exit changes state: the user and auth flag are cleared before onExit
        // runs, so isLogin and isAuthed both read false inside the game's handler.
        MainSDK.exit(mContext, new ExitCallBack() {
            @Override
            public void exitSuccess() {
                System.out.println("亿德中联渠道账号调用退出游戏接口回调成功");
                mUserInfoBean = null;
                isAuth = false;
                mYDExitCallBack.onExit();
            }
        });
    }

    /**
     * 展示悬浮按钮
     */
    public void showFloatView(Activity mActivity) {
        // The float button is shown or removed only while a user is held; otherwise the call is
        // ignored.
        if (isLogin()) {
            MainSDK.showFloatView(mActivity);
        }
    }

    /**
     * 取消悬浮按钮
     */
    public void removeFloatView(Activity mActivity) {
        if (isLogin()) {
            MainSDK.removeFloatView(mActivity);
        }
    }

    public boolean isLogin() {
        return mUserInfoBean != null;
    }


    public boolean isAuthed() {
        return isAuth;
    }

    public String getGameId() {
        return "";
    }

    public String getToken() {
        if (mUserInfoBean == null) {
            return "";
        }
        return mUserInfoBean.getToken();
    }

    public String getUserName() {
        if (mUserInfoBean == null) {
            return "";
        }
        return mUserInfoBean.getUsername();
    }

    public String getUserId() {
        if (mUserInfoBean == null) {
            return "";
        }
        return mUserInfoBean.getUid();
    }

    public String getSDKVersion() {
        return MainSDK.getSDKVersion();
    }

    public String getFixSDKVersion() {
        return MainSDK.getFixSDKVersion();
    }

    /**
     * These lifecycle hooks, reached from DKPAppLife, have empty bodies and pass nothing to
     * MainSDK.
     */
    public void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {

    }

    public void onRestart(Activity mActivity) {

    }

    public void onNewIntent(Activity mActivity, Intent intent) {

    }

    public void onAppCreate(Application mApplication) {

    }

    public void attachBaseContext(Application mApplication, Context mContext) {

    }

    public void onConfigurationChanged(Configuration mConfiguration) {

    }

    public void onResume(Activity mActivity) {

    }

    public void onPause(Activity mActivity) {

    }

    public void onCreate(Activity mActivity) {

    }

    /**
     * This field initialiser runs when the singleton is built, so the listener exists before auth
     * hands it to MainSDK. Success clears the stored user first and then notifies the registered
     * TM logout callback; failure keeps the user and reports onLogoutFail.
     */
    private LogoutCallBack mLogoutCallBack = new LogoutCallBack() {
        @Override
        public void LogoutSuccess() {
            System.out.println("亿德中联渠道logout账号成功 " + TMCallBackManager.getInstance().getTmLogoutCallBack());
            mUserInfoBean = null;
            if (TMCallBackManager.getInstance().getTmLogoutCallBack() != null) {
                TMCallBackManager.getInstance().getTmLogoutCallBack().onLogoutSuccess();
            }
        }

        @Override
        public void LogoutFaild(String s) {
            System.out.println("亿德中联渠道账号退出失败，失败原因：" + s);
            if (TMCallBackManager.getInstance().getTmLogoutCallBack() != null) {
                TMCallBackManager.getInstance().getTmLogoutCallBack().onLogoutFail();
            }
        }
    };
}
