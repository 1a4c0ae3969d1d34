/*
 * Bridges the host game SDK's callbacks and parameter types onto the upstream YXTianMuSYGame SDK,
 * and is where the thin DKP interface classes delegate. Each operation converts its arguments (a
 * config map, a pay order, role fields) into the upstream form, calls the matching upstream static
 * method, and wraps the caller's callback in an upstream callback that forwards each outcome.
 * Nothing about the logged-in user is cached here; each getter reads the upstream SDK's current
 * user info. Logout events travel through TMCallBackManager and DeepCallBackManager.
 */
package com.seltemex.bridgedeeptianmu;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.gamesdk.callback.TMExitCallBack;
import com.seltemex.gamesdk.callback.TMInitCallBack;
import com.seltemex.gamesdk.callback.TMLoginCallBack;
import com.seltemex.gamesdk.callback.TMLogoutCallBack;
import com.seltemex.gamesdk.callback.TMPayCallBack;
import com.seltemex.gamesdk.model.params.TMPayParams;
import com.seltemex.gamesdk.model.params.TMUserInfo;
import com.seltemex.layout.bean.PayOrderInfo;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.callback.AuthCallBack;
import com.seltemex.layout.callback.ExitCallBack;
import com.seltemex.layout.callback.LoginCallBack;
import com.seltemex.layout.callback.PayCallBack;
import com.seltemex.layout.callback.RegisterCallBack;
import com.seltemex.layout.main.YXTianMuSYGame;

import java.util.HashMap;

public class DKPSDK {
    /**
     * Lazily created shared instance; getInstance creates it on the first call and returns the
     * same object after that.
     */
    private static DKPSDK instance;

    public static DKPSDK getInstance() {
        if (instance == null) {
            instance = new DKPSDK();
        }
        return instance;
    }

    public DKPSDK() {
    }

    public void auth(Context context, TMInitCallBack authCallBack) {
        // Gathers the host SDK's configuration as string pairs for the upstream auth call.
        // Non-string settings are turned into text by string concatenation, so a screen type of 1
        // becomes "1".
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("Screentype", TMSDK.getScreenType() + "");
        dataMap.put("FullScreen", TMSDK.getFullScreen() + "");
        dataMap.put("Switch", TMSDK.getAccountSwitch() + "");
        dataMap.put("Pid", TMSDK.getPId());
        dataMap.put("PKey", TMSDK.getPKey());
        dataMap.put("Introduction", TMSDK.getIntroduction());
        dataMap.put("SourceId", TMSDK.getSourceId());
        dataMap.put("Other", TMSDK.getOther());
        // This is the only entry that needs the context, because it is used to resolve the
        // resource directory path.
        dataMap.put("ResApkPath", TMSDK.getFixResDir(context));
        dataMap.put("DeepChannel", TMSDK.getDeepChannel());
        // The callback only relays success or failure to the caller and records nothing here;
        // isAuthed later asks the upstream SDK instead.
        YXTianMuSYGame.auth(context, dataMap, new AuthCallBack() {
            @Override
            public void onAuthSuccess() {
                authCallBack.onAuthSuccess();
            }

            @Override
            public void onAuthFailed() {
                authCallBack.onAuthFailed();
            }
        });
    }

    /**
     * A completed login and a completed registration are both reported to the caller as
     * onLoginSuccess, so the caller cannot tell a new account from an existing one.
     */
    public void login(Activity context, TMLoginCallBack loginCallBack) {
        YXTianMuSYGame.login(context, new LoginCallBack() {
                    @Override
                    public void onLoginSuccess(UserInfo userInfo) {
                        // Copies the upstream user's id, name, token, account, game id and game
                        // name into the host user type. The game token and tele fields are set to
                        // empty strings because nothing from UserInfo is mapped into them.
                        TMUserInfo mTMUserInfo = new TMUserInfo();
                        mTMUserInfo.setUserId(userInfo.getUserID());
                        mTMUserInfo.setUserName(userInfo.getUserName());
                        mTMUserInfo.setToken(userInfo.getToken());
                        mTMUserInfo.setAccount(userInfo.getAccount());
                        mTMUserInfo.setGameId(userInfo.getGameId());
                        mTMUserInfo.setGameName(userInfo.getGameName());
                        mTMUserInfo.setGameToken("");
                        mTMUserInfo.setTele("");
                        loginCallBack.onLoginSuccess(mTMUserInfo);
                    }

                    @Override
                    public void onLoginFail() {
                        // An upstream fail maps to onLoginFailed and an upstream cancel maps to
                        // onLoginCanceled.
                        loginCallBack.onLoginFailed();
                    }

                    @Override
                    public void onLoginCancel() {
                        loginCallBack.onLoginCanceled();
                    }
                },
                new RegisterCallBack() {
                    @Override
                    public void onRegisterSuccess(UserInfo userInfo) {
                        // Uses the same mapping as a successful login, so a newly registered user
                        // arrives through the same onLoginSuccess path.
                        TMUserInfo mTMUserInfo = new TMUserInfo();
                        mTMUserInfo.setUserId(userInfo.getUserID());
                        mTMUserInfo.setUserName(userInfo.getUserName());
                        mTMUserInfo.setToken(userInfo.getToken());
                        mTMUserInfo.setAccount(userInfo.getAccount());
                        mTMUserInfo.setGameId(userInfo.getGameId());
                        mTMUserInfo.setGameName(userInfo.getGameName());
                        mTMUserInfo.setGameToken("");
                        mTMUserInfo.setTele("");
                        loginCallBack.onLoginSuccess(mTMUserInfo);
                    }

                    @Override
                    public void onRegisterFail() {

                    }
                });
    }

    /**
     * Makes the same upstream login call with the same result mapping as login; the two differ
     * only in which host interface method leads here.
     */
    public void loginDefault(Activity context, TMLoginCallBack loginCallBack) {
        YXTianMuSYGame.login(context, new LoginCallBack() {
                    @Override
                    public void onLoginSuccess(UserInfo userInfo) {
                        TMUserInfo mTMUserInfo = new TMUserInfo();
                        mTMUserInfo.setUserId(userInfo.getUserID());
                        mTMUserInfo.setUserName(userInfo.getUserName());
                        mTMUserInfo.setToken(userInfo.getToken());
                        mTMUserInfo.setAccount(userInfo.getAccount());
                        mTMUserInfo.setGameId(userInfo.getGameId());
                        mTMUserInfo.setGameName(userInfo.getGameName());
                        mTMUserInfo.setGameToken("");
                        mTMUserInfo.setTele("");
                        loginCallBack.onLoginSuccess(mTMUserInfo);
                    }

                    @Override
                    public void onLoginFail() {
                        loginCallBack.onLoginFailed();
                    }

                    @Override
                    public void onLoginCancel() {
                        loginCallBack.onLoginCanceled();
                    }
                },
                new RegisterCallBack() {
                    @Override
                    public void onRegisterSuccess(UserInfo userInfo) {
                        TMUserInfo mTMUserInfo = new TMUserInfo();
                        mTMUserInfo.setUserId(userInfo.getUserID());
                        mTMUserInfo.setUserName(userInfo.getUserName());
                        mTMUserInfo.setToken(userInfo.getToken());
                        mTMUserInfo.setAccount(userInfo.getAccount());
                        mTMUserInfo.setGameId(userInfo.getGameId());
                        mTMUserInfo.setGameName(userInfo.getGameName());
                        mTMUserInfo.setGameToken("");
                        mTMUserInfo.setTele("");
                        loginCallBack.onLoginSuccess(mTMUserInfo);
                    }

                    @Override
                    public void onRegisterFail() {

                    }
                });
    }

    /**
     * Refuses the payment unless the order's user name equals the current user's name. With no
     * logged-in user, getUserName returns an empty string, so any non-empty order name is refused.
     * On refusal a short toast asks the player to exit and log in again, and the caller receives
     * onPayCancel rather than onPayFailed.
     */
    public void pay(Activity context, TMPayParams TMPayParams1, TMPayCallBack payCallBack) {
        if (!TMPayParams1.getUsername().equals(getUserName())) {
            Toast.makeText(context, "用户信息不正确，请退出游戏重新登录!(username)", Toast.LENGTH_SHORT).show();
            if (payCallBack != null) {
                payCallBack.onPayCancel();
            }
        } else {
            // Copies the host pay params into the upstream order, renaming fields on the way: role
            // id and role name become player id and player name, and game server id and name
            // become server number and server name.
            PayOrderInfo mPayOrderInfo = new PayOrderInfo();
            mPayOrderInfo.setUserName(TMPayParams1.getUsername());
            mPayOrderInfo.setAmount(TMPayParams1.getAmount());
            mPayOrderInfo.setOrder(TMPayParams1.getOrderid());
            mPayOrderInfo.setPlayerId(TMPayParams1.getRolenid());
            mPayOrderInfo.setPlayerName(TMPayParams1.getRolename());
            mPayOrderInfo.setProductName(TMPayParams1.getProductname());
            mPayOrderInfo.setServerNum(TMPayParams1.getGameServerId());
            mPayOrderInfo.setServerName(TMPayParams1.getGameServerName());
            mPayOrderInfo.setExtra(TMPayParams1.getExtra());
            // Each of the four upstream outcomes (success, failed, cancel, checking) is relayed
            // one-to-one to the caller's callback.
            YXTianMuSYGame.pay(context, mPayOrderInfo, new PayCallBack() {
                @Override
                public void onPaySuccess() {
                    payCallBack.onPaySuccess();
                }

                @Override
                public void onPayFailed() {
                    payCallBack.onPayFailed();
                }

                @Override
                public void onPayCancel() {
                    payCallBack.onPayCancel();
                }

                @Override
                public void onPayChecking() {
                    payCallBack.onPayChecking();
                }
            });
        }
    }

    public void logoutAccount() {
        YXTianMuSYGame.logoutAccount();
    }

    public void registerLogoutCallBack(TMLogoutCallBack logoutCallBack) {
        // Stores the caller's callback first, then gives the upstream SDK DeepCallBackManager's
        // listener. That listener looks up the stored callback each time a switch or logout event
        // arrives, so calling again only swaps the stored callback.
        TMCallBackManager.getInstance().setYDLogoutCallBack(logoutCallBack);
        YXTianMuSYGame.registerLogoutCallBack(DeepCallBackManager.getInstance().getLogoutAccountCallBack());
    }

    public void showFloatView(Activity context) {
        YXTianMuSYGame.showSdkFloatWindow(context);
    }

    public void closeFloatView(Activity context) {
        YXTianMuSYGame.closeSdkFloatWindow(context);
    }

    public void setUserGameRole(Context context, String userName, String serviceId, String serviceName, String rolename, String roleId, int roleLevel) {
        // The upstream call takes role id and role name before the server id and name, and wants
        // the level as text, so level 12 is passed as "12".
        YXTianMuSYGame.submitUserGameRole(context, userName, roleId, rolename, serviceId, serviceName, roleLevel + "");
    }

    public void exit(Context mContext, TMExitCallBack mTMExitCallBack) {
        // The caller's onExit runs only when the upstream SDK reports an exit; nothing else is
        // added here.
        YXTianMuSYGame.exit(mContext, new ExitCallBack() {
            @Override
            public void onExit() {
                mTMExitCallBack.onExit();
            }
        });
    }

    public boolean isLogin() {
        return YXTianMuSYGame.isLogin();
    }

    public boolean isAuthed() {
        // The authed state is read from the upstream SDK's init flag instead of being tracked by
        // this class.
        return YXTianMuSYGame.isInited();
    }

    public String getGameId() {
        // Reads the upstream user on every call; when that is null, as before login, an empty
        // string is returned instead.
        UserInfo mUserInfo = YXTianMuSYGame.getUserInfo();
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.getGameId();
        }
    }

    public String getToken() {
        UserInfo mUserInfo = YXTianMuSYGame.getUserInfo();
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.getToken();
        }
    }

    public String getUserName() {
        // pay also uses this to check the order's user name against the current login.
        UserInfo mUserInfo = YXTianMuSYGame.getUserInfo();
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.getUserName();
        }
    }

    public String getUserId() {
        UserInfo mUserInfo = YXTianMuSYGame.getUserInfo();
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.getUserID();
        }
    }


    /**
     * 获取当前SDK的版本号
     *
     * @return 当前版本号
     */
    public String getSDKVersion() {
        return YXTianMuSYGame.getSDKVersion();
    }

    /**
     * 获取当前SDK的资源版本号
     *
     * @return 资源版本号
     */
    public String getFixSDKVersion() {
        return YXTianMuSYGame.getFixSDKVersion();
    }

}
