/*
 * Static facade a game calls to start the SDK, log in, pay, log out, exit and report role data,
 * and through which it forwards Activity and Application lifecycle events. Each public call logs
 * when DEBUG is on, checks the state it needs through isAuth or isLogin, and hands the work to a
 * singleton proxy or to TMSDKManager, which holds the configuration and activities. Calls have an
 * order: appAttachBaseContext sets DEBUG, loads modules, starts the proxies and may install a
 * hot-fix patch; auth then starts authorization; login needs a finished auth, and pay needs a
 * login. Switches such as isGuide, isCheckLogin and HotFix are read from the seltemex_setting.ini
 * asset.
 */
package com.seltemex.gamesdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.raldanor.PUDApi;
import com.raldanor.fixcore.DroidFix;
import com.raldanor.log.Logger;
import com.seltemex.gamesdk.hook.AppHookManager;
import com.seltemex.gamesdk.callback.TMExitCallBack;
import com.seltemex.gamesdk.callback.TMInitCallBack;
import com.seltemex.gamesdk.callback.TMLoginCallBack;
import com.seltemex.gamesdk.callback.TMLogoutCallBack;
import com.seltemex.gamesdk.callback.TMPayCallBack;
import com.seltemex.gamesdk.constants.TMConstants;
import com.seltemex.gamesdk.manager.ComponentFactory2;
import com.seltemex.gamesdk.manager.InitCallBackHolder;
import com.seltemex.gamesdk.manager.TMSDKManager;
import com.seltemex.gamesdk.model.SDKConfigData;
import com.seltemex.gamesdk.model.params.TMPayParams;
import com.seltemex.gamesdk.proxy.AppLifeProxy;
import com.seltemex.gamesdk.proxy.AuthProxy;
import com.seltemex.gamesdk.proxy.GetInfoProxy;
import com.seltemex.gamesdk.proxy.LoginProxy;
import com.seltemex.gamesdk.proxy.OtherProxy;
import com.seltemex.gamesdk.proxy.PayProxy;
import com.seltemex.gamesdk.utils.StatusHelper;
import com.seltemex.gamesdk.utils.TMFixSharedPreferences;
import com.seltemex.gamesdk.view.activity.TMInitActivity;
import com.ylwl.fixpatch.AntilazyLoad;
import com.seltemex.gamesdk.constants.TMFixVersionConstants;
import com.seltemex.gamesdk.constants.TMResponseConstants;
import com.seltemex.gamesdk.constants.TMVersionConstants;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

public class TMSDK {

    private static final String TAG = "TMSDK";
    /**
     * Starts false; only initDebugStatus changes it, from the "Debug" entry of the loaded config
     * data. It gates every log line here, and it also decides whether appOnCreate starts
     * AppHookManager, so it must be set before appOnCreate runs.
     */
    private static boolean DEBUG = Boolean.parseBoolean("false");

    public TMSDK() {
        // keeps AntilazyLoad referenced for the hot fix patch loader
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * 参数提示：当前activity
     * 参数提示：初始化配置参数
     * 参数提示：初始化回调
     * 方法提示：初始化SDK
     */
    public static void auth(final Activity activity, final HashMap<String, String> configData, final TMInitCallBack secondaryInitCallBack) {
        // Diagnostic block only: it logs the arguments and warns about setup errors but never
        // stops the call, so the steps below run the same in either mode.
        if (DEBUG) {
            Log.i(TAG, "-------------auth-------------star---------");
            Log.i(TAG, "-------------auth-------------activity:" + activity);
            Log.i(TAG, "-------------auth-------------configData:" + configData);
            Log.i(TAG, "-------------auth-------------TMInitCallBack:" + secondaryInitCallBack);

            // A null lifecycle component from the factory is read as a sign that the module info
            // asset is missing or is not valid JSON.
            if (ComponentFactory2.getInstance().createComponent(TMConstants.TYPE_APPLIFE) == null)
                Log.e(TAG, "警告：" + "-------------auth-------------" + "assets/seltemex_module.info 文件不存在或格式非json， 请检查后重试");

            // Compares the calling thread with the main looper's thread; a call from another
            // thread only logs a warning here.
            if (Thread.currentThread() != Looper.getMainLooper().getThread())
                Log.e(TAG, "警告：" + "-------------auth-------------" + "请在主线程中调用TMSDK.auth接口");

        }
        // Clears the stored pay-interface flag before any new authorization, so a value left from
        // an earlier session is not seen as current.
        StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
        // The manager receives the config map before either branch below runs, so the config is
        // already in place when TMInitActivity or AuthProxy starts work.
        TMSDKManager.getInstance().init(activity, configData);
        // The Intent built below carries no callback, so this holder is where the callback is kept
        // for later use.
        InitCallBackHolder.getInstance().setSecondaryInitCallBack(secondaryInitCallBack);

        // Defaults to true: a missing asset, or a missing isGuide key, throws inside the try (get
        // returns null and toString fails), and the catch keeps the guided path.
        boolean isGuide = true;
        try {
            Properties properties = new Properties();
            InputStream is = activity.getResources().getAssets().open("seltemex_setting.ini");
            try {
                properties.load(is);
            } finally {
                is.close();
            }
            // Boolean.parseBoolean accepts only "true" in any case; any other value, such as "yes"
            // or "1", gives false and sends the call straight to AuthProxy.
            isGuide = Boolean.parseBoolean(properties.get("isGuide").toString());
        } catch (Exception e) {
            e.printStackTrace();
            isGuide = true;
        }
        if (isGuide){
            Intent startTM = new Intent(activity, TMInitActivity.class);
            // FLAG_ACTIVITY_NEW_TASK puts the start activity in a new task.
            startTM.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(startTM);
        } else {
            AuthProxy.getInstance().startAuth(activity, secondaryInitCallBack);
        }
        // Prints only if authorization has already finished and DEBUG is on; otherwise it returns
        // without logging.
        printSDKInfo();
    }


    /**
     * 参数提示：activity。
     * 参数提示：登录回调。
     * 方法提示：登录游戏，需先完成初始化
     */
    public static void login(Activity activity, final TMLoginCallBack loginCallBack) {
        if (DEBUG) {
            Log.i(TAG, "-------------login-------------star");
            Log.i(TAG, "-------------login-------------activity:" + activity);
            Log.i(TAG, "-------------login-------------loginCallBack:" + loginCallBack);
            if (Thread.currentThread() != Looper.getMainLooper().getThread())
                Log.e(TAG, "警告：" + "-------------login-------------" + "请在主线程中调用TMSDK.login接口");

        }
        // Stores the caller's activity for getLoginActivity; a null activity leaves the stored one
        // unchanged.
        if (activity != null && activity != TMSDKManager.getInstance().getLoginActivity()){
            TMSDKManager.getInstance().setLoginActivity(activity);
        }
        // Defaults to false, so when the asset or the isCheckLogin key is missing the error is
        // logged, the already-logged-in check is skipped and repeated login calls all go through.
        boolean isCheckLogin = false;
        try {
            Properties properties = new Properties();
            // A null activity fails here and is caught, which leaves isCheckLogin false.
            InputStream is = activity.getResources().getAssets().open("seltemex_setting.ini");
            try {
                properties.load(is);
            } finally {
                is.close();
            }
            isCheckLogin = Boolean.parseBoolean(properties.get("isCheckLogin").toString());
        } catch (Exception e) {
            Logger.e(e.getMessage());
            isCheckLogin = false;
        }
        // Login needs a finished auth; without it the user sees a toast and nothing is forwarded.
        if (!TMSDK.isAuth()) {
            if (DEBUG)
                Log.e(TAG, "警告" + "-------------init未成功，请先调用init接口，取消login接口的调用");
            Toast.makeText(activity, "田木-请先初始化SDK，取消登录操作", Toast.LENGTH_LONG).show();
        } else {
            if (DEBUG && isCheckLogin) Log.i(TAG, "-------------login-------------" + "需要验证是否处于登录");
            // Example: with isCheckLogin true and a current session, the call ends with a toast;
            // with isCheckLogin false it logs in again even during a session.
            if (isCheckLogin && TMSDK.isLogin()) {
                if (DEBUG) Log.i(TAG, "-------------login-------------" + "当前处于登录状态，取消login接口的调用");
                Toast.makeText(activity, "田木-当前处于登录状态,请勿重复登录", Toast.LENGTH_LONG).show();
            } else {
                // The pay-interface flag is reset before each forwarded login, the same as in
                // auth.
                StatusHelper.getInstance(activity).saveBooleanKey("pay_interface_status", false);
                LoginProxy.getInstance().login(activity, loginCallBack);
            }
        }
    }

    /**
     * 参数提示：activity。
     * 参数提示：登录回调。
     * 方法提示：默认登录，当前不做任何操作
     */
    public static void loginDefault(Activity activity, final TMLoginCallBack loginCallBack){
        // Accepts the same arguments as login but only logs in debug mode; it never calls
        // LoginProxy or the callback.
        if (DEBUG) {
            Log.i(TAG, "-------------loginDefault-------------");
        }

        // do nothing
    }


    /**
     * 参数提示：用户角色信息。
     * 方法提示：设置用户角色信息。
     */
    public static void setUserGameRole(Context context, String userId, String serverId, String serverName, String userLevel, String userRole,  int balance) {
        if (DEBUG) {
            Log.i(TAG, "-------------setUserGameRole-------------star");
            Log.i(TAG, "-------------setUserGameRole-------------context:" + context);
            Log.i(TAG, "-------------setUserGameRole-------------userName:" + userId);
            Log.i(TAG, "-------------setUserGameRole-------------serviceid:" + serverId);
            Log.i(TAG, "-------------setUserGameRole-------------serviceName:" + serverName);
            Log.i(TAG, "-------------setUserGameRole-------------rolename:" + userLevel);
            Log.i(TAG, "-------------setUserGameRole-------------roleId:" + userRole);
            Log.i(TAG, "-------------setUserGameRole-------------roleLevel:" + balance);
        }
        // Only a debug warning: the role data is forwarded below whether or not a user is logged
        // in.
        if (!TMSDK.isLogin()) if (DEBUG) Log.e(TAG, "警告：" + "-------------setUserGameRole-------------" + "未处于登录状态，请先登录");
        GetInfoProxy.getInstance().setUserGameRole(context, userId, serverId, serverName, userLevel, userRole, balance);
    }


    /**
     * 参数提示：支付参数对象
     * 参数提示：支付回调
     * 方法提示：支付，需先登录
     */
    public static void pay(final Activity activity, TMPayParams payParams, final TMPayCallBack payCallBack) {
        if (DEBUG) {
            Log.i(TAG, "-------------pay-------------star");
            if (Thread.currentThread() != Looper.getMainLooper().getThread())
                Log.e(TAG, "警告：" + "-------------pay-------------" + "请在主线程中调用TMSDK.pay接口");

        }
        // Guards run in a fixed order: login state, then non-null params, then a username match;
        // only when all pass does PayProxy get the order. Each failure ends with a toast.
        if (!isLogin()) {
            // The debug warning is skipped when payParams is null, though the toast still shows.
            if (DEBUG && payParams != null)
                Log.e(TAG, "警告：" + "-------------pay-------------" + "未处于登录状态，请先登录");
            Toast.makeText(activity, "田木-请先登录", Toast.LENGTH_LONG).show();
        } else {
            if (payParams == null) {
                if (DEBUG)
                    Log.e(TAG, "警告：" + "-------------pay-------------" + "TMPayParams:null 支付参数对象 null");
                Toast.makeText(activity, "田木-支付参数不得为空", Toast.LENGTH_LONG).show();
            } else {
                if (DEBUG) {
                    Log.i(TAG, "-------------pay-------------Extra:" + payParams.getExtra());
                    Log.i(TAG, "-------------pay-------------Gamename:" + payParams.getGamename());
                    Log.i(TAG, "-------------pay-------------GameServerId:" + payParams.getGameServerId());
                    Log.i(TAG, "-------------pay-------------GameServerName:" + payParams.getGameServerName());
                    Log.i(TAG, "-------------pay-------------Orderid:" + payParams.getOrderid());
                    Log.i(TAG, "-------------pay-------------OrderTime:" + payParams.getOrderTime());
                    Log.i(TAG, "-------------pay-------------ProductDesc:" + payParams.getProductDesc());
                    Log.i(TAG, "-------------pay-------------Productname:" + payParams.getProductname());
                    Log.i(TAG, "-------------pay-------------Rolename:" + payParams.getRolename());
                    Log.i(TAG, "-------------pay-------------Rolenid:" + payParams.getRolenid());
                    Log.i(TAG, "-------------pay-------------Userid:" + payParams.getUserid());
                    Log.i(TAG, "-------------pay-------------Username:" + payParams.getUsername());
                    Log.i(TAG, "-------------pay-------------Amount:" + payParams.getAmount());
                }
                // The order's username must equal the one the SDK reports for the current session.
                // Example: logged in as "a" with params naming "b" gives a toast and no payment.
                if (!payParams.getUsername().equals(TMSDK.getUserName())) {
                    if (DEBUG)
                        Log.e(TAG, "警告：" + "-------------pay-------------" + "UserNameError 用户名错误，请检查 TMLogoutCallBack 的 onSwitch、onLogoutSuccess、onLogoutFail回调 是否正确接入");
                    Toast.makeText(activity, "田木-支付用户名错误，请联系客服", Toast.LENGTH_LONG).show();
                } else {
                    PayProxy.getInstance().pay(activity, payParams, payCallBack);
                }
            }
        }
    }


    /**
     * 参数提示：登出回调
     * 方法提示：注册登出回调
     */
    public static void registerLogoutCallBack(TMLogoutCallBack logoutCallBack) {
        if (DEBUG) {
            Log.i(TAG, "-------------registerLogoutCallBack-------------logoutCallBack:" + logoutCallBack);
        }
        // Registration is passed to LoginProxy as is; nothing here checks the callback.
        LoginProxy.getInstance().registerLogoutCallBack(logoutCallBack);
    }


    /**
     * 方法提示：登出当前玩家账号
     */
    public static void logoutAccount() {
        if (DEBUG) {
            Log.i(TAG, "-------------logoutAccount-------------");
            if (Thread.currentThread() != Looper.getMainLooper().getThread())
                Log.e(TAG, "警告：" + "-------------logoutAccount-------------" + "请在主线程中调用TMSDK.logoutAccount接口");

        }
        // Unlike login and pay, no login-state check is made here; the proxy decides what to do.
        LoginProxy.getInstance().logoutAccount();
    }


    /**
     * 参数提示：退出回调
     * 方法提示：退出游戏
     */
    public static void exit(Context context, final TMExitCallBack exitCallBack) {
        if (DEBUG) {
            Log.i(TAG, "-------------exit -------------" + "mContext:" + context + "------------"
                    + "mYDExitCallBack:" + exitCallBack);
            if (Thread.currentThread() != Looper.getMainLooper().getThread())
                Log.e(TAG, "警告：" + "-------------exit-------------" + "请在主线程中调用YDMergeSDK.exit接口");
        }
        // The exit flow and its callback are left wholly to OtherProxy.
        OtherProxy.getInstance().exit(context, exitCallBack);
    }


    /**
     * 判断当前SDk是否初始化
     */
    public static boolean isAuth() {
        if (DEBUG) {
            Log.i(TAG, "-------------isAuth-------------");
        }
        // Auth state lives in AuthProxy; this class keeps no auth or login flag of its own.
        return AuthProxy.getInstance().isAuthed();
    }

    /**
     * 判断当前SDk处于登录状态
     */
    public static boolean isLogin() {
        if (DEBUG) {
            Log.i(TAG, "-------------isLogin-------------");
        }
        // Login state lives in LoginProxy; login and pay both read it through this method.
        return LoginProxy.getInstance().isLogin();
    }


    /**
     * 获取当前聚合SDK版本
     */
    public static String getSuperSDKVersion() {
        if (DEBUG) {
            Log.i(TAG, "-------------getSuperSDKVersion -------------");
        }
        // The aggregate version comes from a compiled constant, while the channel versions below
        // are asked of OtherProxy at runtime.
        return TMVersionConstants.SDK_VERSION;
    }

    /**
     * 获取当前聚合Fix版本
     */
    public static String getUSuperSDKVersion() {
        if (DEBUG) {
            Log.i(TAG, "-------------getUSuperSDKVersion -------------");
        }
        // Fix-level counterpart of getSuperSDKVersion, also a compiled constant.
        return TMFixVersionConstants.SDK_VERSION;
    }

    /**
     * 获取渠道接入版本
     */
    public static String getSDKVersion() {
        if (DEBUG) {
            Log.i(TAG, "-------------getSDKVersion -------------");
        }
        // Channel integration version, supplied by the loaded channel module through OtherProxy.
        return OtherProxy.getInstance().getSDKVersion();
    }


    /**
     * 获取渠道fix版本
     */
    public static String getUSDKVersion() {
        if (DEBUG) {
            Log.i(TAG, "-------------getUSDKVersion -------------");
        }
        // Channel fix version, also from OtherProxy.
        return OtherProxy.getInstance().getFixSDKVersion();
    }

    /**
     * 获取主方入口activity
     *
     * @return 主方入口activity
     */
    public static Activity getMainActivity() {
        // Reads straight from the manager with no debug log.
        return TMSDKManager.getInstance().getMainActivity();
    }

    /**
     * 获取用户名
     * @return userName
     */
    public static String getUserName() {
        if (DEBUG) {
            Log.i(TAG, "-------------getUserName -------------");
        }
        // pay compares the order's username with this value, so it must reflect the current
        // session.
        return OtherProxy.getInstance().getUserName();
    }

    /**
     * 得到Token
     * @return token
     */
    public static String getToken() {
        if (DEBUG) {
            Log.i(TAG, "-------------getToken -------------");
        }
        return OtherProxy.getInstance().getToken();
    }

    /**
     * 获取当前渠道
     * @return getDeepChannel
     */
    public static String getDeepChannel() {
        if (DEBUG) {
            Log.i(TAG, "-------------getDeepChannel -------------");
        }
        // These channel, id and key getters read values the manager holds from init.
        return TMSDKManager.getInstance().getDeepChannel();
    }


    /**
     * 获取聚合渠道标识
     * @return getNextChannel
     */
    public static String getNextChannel() {
        if (DEBUG) {
            Log.i(TAG, "-------------getNextChannel -------------");
        }
        return TMSDKManager.getInstance().getNextChannel();
    }

    /**
     * 获取当前pid
     * @return getPId
     */
    public static String getPId() {
        if (DEBUG) {
            Log.i(TAG, "-------------getPId -------------");
        }
        return TMSDKManager.getInstance().getPid();
    }

    /**
     * 获取当前pkey
     * @return getPKey
     */
    public static String getPKey() {
        if (DEBUG) {
            Log.i(TAG, "-------------getPKey -------------");
        }
        return TMSDKManager.getInstance().getPKey();
    }

    /**
     * 获取游戏版本
     * @return getAppVersion
     */
    public static String getAppVersion() {
        if (DEBUG) {
            Log.i(TAG, "-------------getAppVersion -------------");
        }
        return TMSDKManager.getInstance().getAppVersion();
    }

    /**
     * 获取是否全屏
     * @return getFullScreen
     */
    public static boolean getFullScreen() {
        if (DEBUG) {
            Log.i(TAG, "-------------getFullScreen -------------");
        }
        // Both flags come from the manager and are included in the debug SDK info printout.
        return TMSDKManager.getInstance().getFullScreen();
    }

    /**
     * 是否支持切换账号
     * @return getAccountSwitch
     */
    public static boolean getAccountSwitch() {
        if (DEBUG) {
            Log.i(TAG, "-------------getAccountSwitch -------------");
        }
        return TMSDKManager.getInstance().getAccountSwitch();
    }

    /**
     * 获取游戏id
     * @return getGameId
     */
    public static String getGameId() {
        if (DEBUG) {
            Log.i(TAG, "-------------getGameId -------------");
        }
        // The game id is read from OtherProxy, unlike the game name below, which the manager
        // holds.
        return OtherProxy.getInstance().getGameId();
    }

    /**
     * 获取游戏名称
     * @return getGameName
     */
    public static String getGameName() {
        if (DEBUG) {
            Log.i(TAG, "-------------getGameName -------------");
        }
        return TMSDKManager.getInstance().getGameName();
    }

    /**
     * 获取屏幕方向类型
     * @return getScreenType
     */
    public static int getScreenType() {
        if (DEBUG) {
            Log.i(TAG, "-------------getScreenType -------------");
        }
        // The screen type is returned as a plain int from the manager.
        return TMSDKManager.getInstance().getScreenType();
    }

    /**
     * 获取游戏来源
     * @return getSourceId
     */
    public static String getSourceId() {
        if (DEBUG) {
            Log.i(TAG, "-------------getSourceId -------------");
        }
        return TMSDKManager.getInstance().getSourceId();
    }

    /**
     * 获取游戏介绍
     * @return getIntroduction
     */
    public static String getIntroduction() {
        if (DEBUG) {
            Log.i(TAG, "-------------getIntroduction -------------");
        }
        return TMSDKManager.getInstance().getIntroduction();
    }


    /**
     * 获取其他
     * @return getOther
     */
    public static String getOther() {
        if (DEBUG) {
            Log.i(TAG, "-------------getOther -------------");
        }
        return TMSDKManager.getInstance().getOther();
    }


    /**
     * 在主线程执行
     *
     * @param mainRunnable
     */
    public static void runOnMainThread(Runnable mainRunnable) {
        if (DEBUG) {
            Log.i(TAG, "-------------runOnMainThread -------------");
        }
        // Scheduling onto the main thread is left to TMSDKManager.
        TMSDKManager.getInstance().runOnMainThread(mainRunnable);
    }

    /**
     * 获取debug状态
     */
    public static boolean isDebug() {
        // Reflects only what initDebugStatus set; before appAttachBaseContext runs it is false.
        return DEBUG;
    }

    /**
     * Lifecycle methods from here on log in debug mode and forward to AppLifeProxy with the same
     * arguments; the host must call each one from the matching Activity callback.
     */
    public static void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {
        if (DEBUG) {
            Log.i(TAG, "-------------onActivityResult-------------" + "mActivity:" + mActivity);
        }
        AppLifeProxy.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    public static void onBackPressed() {
        if (DEBUG) {
            Log.i(TAG, "-------------onBackPressed -------------");
        }
        AppLifeProxy.getInstance().onBackPressed();
    }

    /**
     * Protected, so it is reachable only from this package or a subclass, like the two Application
     * hooks below.
     */
    protected static void onConfigurationChanged(Application mApplication, Configuration mConfiguration) {
        if (DEBUG) {
            Log.i(TAG, "-------------onConfigurationChanged -------------" + "mApplication:" + mApplication + "----------" + "mConfiguration:" + mConfiguration);
        }
        AppLifeProxy.getInstance().onConfigurationChanged(mApplication, mConfiguration);
    }

    public static void onCreate(Activity mActivity) {
        if(DEBUG) {
            Log.i(TAG, "-------------onCreate-------------" + "mActivity:"+mActivity);
        }
        AppLifeProxy.getInstance().onCreate(mActivity);
    }

    public static void onDestroy(Activity mActivity) {
        if(DEBUG) {
            Log.i(TAG, "-------------onDestroy-------------" + "mActivity:" + mActivity);
        }
        AppLifeProxy.getInstance().onDestroy(mActivity);
    }

    public static void onNewIntent(Activity mActivity, Intent intent) {
        if(DEBUG) {
            Log.i(TAG, "-------------onNewIntent-------------" + "mActivity:"+mActivity+ "intent:" + intent);
        }
        AppLifeProxy.getInstance().onNewIntent(mActivity,intent);
    }


    public static void onPause(Activity mActivity) {
        if(DEBUG) {
            Log.i(TAG, "-------------onPause-------------" + "mActivity:"+mActivity);
        }
        AppLifeProxy.getInstance().onPause(mActivity);
    }

    /**
     * Permission results are forwarded unchanged; the debug tag reads onActivityResult although
     * this is the permissions callback.
     */
    public static void onRequestPermissionsResult(Activity mActivity, int requestCode, String[] permissions, int[] grantResults) {
        if(DEBUG) {
            Log.i(TAG, "-------------onActivityResult-------------" + "mActivity:"+mActivity);
        }
        AppLifeProxy.getInstance().onRequestPermissionsResult(mActivity,requestCode,permissions,grantResults);
    }

    public static void onRestart(Activity mActivity) {
        if(DEBUG) {
            Log.i(TAG, "-------------onRestart-------------" + "mActivity:"+mActivity);
        }
        AppLifeProxy.getInstance().onRestart(mActivity);
    }

    public static void onResume(Activity mActivity) {
        if(DEBUG) {
            Log.i(TAG, "-------------onResume-------------" + "mActivity:"+mActivity);
        }
        AppLifeProxy.getInstance().onResume(mActivity);
    }

    public static void onStart(Activity mActivity) {
        if(DEBUG) {
            Log.i(TAG, "-------------onStart-------------" + "mActivity:"+mActivity);
        }
        AppLifeProxy.getInstance().onStart(mActivity);
    }

    public static void onStop(Activity mActivity) {
        if(DEBUG) {
            Log.i(TAG, "-------------onStop-------------" + "mActivity:"+mActivity);
        }
        AppLifeProxy.getInstance().onStop(mActivity);
    }

    /**
     * Must run before everything else here: it sets DEBUG first, so every later log line and the
     * AppHookManager choice in appOnCreate see the configured value.
     */
    protected static void appAttachBaseContext(Application mApplication, Context mContext) {
        initDebugStatus(mApplication);
        //初始化日志模块
        PUDApi.initLog(mApplication, false, false);
        if (DEBUG) {
            Log.i(TAG, "-------------appAttachBaseContext" + " -------------" + "application:" + mApplication + "-----------" + "context:" + mContext);
        }
        // Module loading comes before the six proxy init calls below, and those init calls come
        // before any hot-fix work and before the lifecycle proxy's own attach hook.
        ComponentFactory2.getInstance().ensureModulesLoaded(mContext);
        //初始化各个功能module
        AuthProxy.getInstance().init();
        LoginProxy.getInstance().init();
        PayProxy.getInstance().init();
        GetInfoProxy.getInstance().init();
        AppLifeProxy.getInstance().init();
        OtherProxy.getInstance().init();
        // HotFix defaults to true. A missing seltemex_setting.ini or a missing HotFix key throws
        // inside the try, and the catch keeps hot fix on; only an explicit non-"true" value turns
        // it off.
        boolean HotFix = true;
        try {
            Properties properties = new Properties();
            InputStream is = mContext.getResources().getAssets().open("seltemex_setting.ini");
            try {
                properties.load(is);
            } finally {
                is.close();
            }
            HotFix = Boolean.parseBoolean(properties.get("HotFix").toString());
        } catch (Exception e) {
            Logger.e(e.getMessage());
            HotFix = true;
        }
        if (HotFix) {
            //初始化热修复模块
            DroidFix.init(mContext);
            // The stored build marker decides the path. When it is already "2", the patch file
            // under patch_path_now is installed if it exists. Any other value, including the first
            // run, sets the marker to "2" and clears the four patch keys, so no patch is loaded on
            // that launch. Example: a stored "1" clears the keys now, and the next launch takes
            // the install path.
            if (TMFixSharedPreferences.getInstance(mContext).loadKey("patch_version_build").equals("2")) {
                TMFixSharedPreferences.getInstance(mContext.getApplicationContext()).saveKey("patch_version_build", "2");
                String patchDir = TMFixSharedPreferences.getInstance(mContext).loadKey("patch_path_now");
                String jiraPath = patchDir + File.separator + TMConstants.YD_FIX_NAME;
                File newApk = new File(jiraPath);
                // The file-exists check means a recorded path whose patch file is gone is skipped
                // without error.
                if (!TextUtils.isEmpty(jiraPath) && newApk.exists()) {
                    DroidFix.installPatch(mContext, newApk);
                }
            } else {
                TMFixSharedPreferences.getInstance(mContext.getApplicationContext()).saveKey("patch_version_build", "2");
                TMFixSharedPreferences.getInstance(mContext).removeKey("patch_path_now");
                TMFixSharedPreferences.getInstance(mContext).removeKey("patch_path_updata_status");
                TMFixSharedPreferences.getInstance(mContext).removeKey("patch_version_super_updata");
                TMFixSharedPreferences.getInstance(mContext).removeKey("patch_version_sdk_updata");
            }
        }
        // The lifecycle proxy's attach hook runs last, after the proxies and any patch are set up.
        AppLifeProxy.getInstance().appAttachBaseContext(mApplication, mContext);
    }

    protected static void appOnCreate(Application mApplication) {
        if(DEBUG) {
            Log.i(TAG, "-------------appOnCreate" + " -------------" + "mApplication:"+mApplication);
        }
        // AppHookManager starts only when DEBUG is false; in debug mode it is skipped, while
        // PUDApi.initHook below runs in both modes.
        if (!DEBUG) {
            AppHookManager.getInstance().init(mApplication.getApplicationContext());
        }
        PUDApi.initHook(mApplication.getBaseContext());
        AppLifeProxy.getInstance().appOnCreate(mApplication);
    }

    /**
     * Returns the resource directory of a full hot-fix update, or null. Example: with dir "/p" and
     * status equal to STATUS_FIX_UPDATA_ALL and the resource file present, it returns "/p" plus
     * the separator and YD_RES_NAME; any other status gives null.
     */
    public static String getFixResDir(Context mContext) {
        if (DEBUG) {
            Log.i(TAG, "-------------getFixResDir -------------");
        }
        String fixresPath = null;
        try {
            String dir = TMFixSharedPreferences.getInstance(mContext).loadKey("patch_path_now");
            if (TextUtils.isEmpty(dir)) {
                if (DEBUG) {
                    Log.i("热更log：", "返回空address");
                }
            } else {
                // Read only when a patch path exists; a missing or non-numeric status throws, is
                // caught below, and leaves the result null.
                int status = Integer.parseInt(TMFixSharedPreferences.getInstance(mContext).loadKey("patch_path_updata_status"));
                if (DEBUG) {
                    Log.i("热更log：", "dir : " + dir);
                    Log.i("热更log：", "status : " + status);
                    Log.i("热更log：", "TextUtils.isEmpty(dir) : " + TextUtils.isEmpty(dir));
                    Log.i("热更log：", "new File(dir + File.separator + TMConstants.YL_RES_NAME).exists() : " + !new File(dir + File.separator + TMConstants.YD_RES_NAME).exists());
                    Log.i("热更log：", "status != TMResponseConstants.STATUS_FIX_UPDATA_ALL : " + (status != TMResponseConstants.STATUS_FIX_UPDATA_ALL));
                }
                // 3: full update status, the only one that ships resources
                if (!new File(dir + File.separator + TMConstants.YD_RES_NAME).exists() || status != TMResponseConstants.STATUS_FIX_UPDATA_ALL) {
                    if (DEBUG) {
                        Log.i("热更log：", "返回空地址");
                    }
                } else {
                    fixresPath = dir + File.separator + TMConstants.YD_RES_NAME;
                    if (DEBUG) {
                        Log.i("热更log：", "resPath : " + fixresPath);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fixresPath;
    }

    public static String getFixPatchDir(Context mContext) {
        if (DEBUG) {
            Log.i(TAG, "-------------getFixPatchDir -------------");
        }
        // Builds the path of the patch file itself, not a directory, and does not check that it
        // exists; an empty or missing patch_path_now gives null.
        String patchDir = TMFixSharedPreferences.getInstance(mContext).loadKey("patch_path_now");
        if (TextUtils.isEmpty(patchDir))
            return null;
        String jiraPath = patchDir + File.separator + TMConstants.YD_FIX_NAME;
        return jiraPath;
    }


    private static void printSDKInfo() {
        // Both conditions must hold to print: auth finished and DEBUG on.
        if (!isAuth() || !DEBUG) {
            return;
        }
        Log.i(TAG, "========================SDK 版信息===========================");
        Log.i(TAG, "                当前聚合接入版本:" + TMSDK.getSuperSDKVersion());
        Log.i(TAG, "                当前聚合fix版本:" + TMSDK.getUSuperSDKVersion());
        Log.i(TAG, "                当前渠道接入版本:" + TMSDK.getSDKVersion());
        Log.i(TAG, "                当前渠道fix版本:" + TMSDK.getUSDKVersion());
        Log.i(TAG, "                当前渠道:" + TMSDK.getDeepChannel());
        Log.i(TAG, "                当前聚合值:" + TMSDK.getNextChannel());
        Log.i(TAG, "                当前pid:" + TMSDK.getPId());
        Log.i(TAG, "                当前pkey:" + TMSDK.getPKey());
        Log.i(TAG, "                当前游戏版本:" + TMSDK.getAppVersion());
        Log.i(TAG, "                当前是否全屏:" + TMSDK.getFullScreen());
        Log.i(TAG, "                当前是否支持切换账号:" + TMSDK.getAccountSwitch());
        Log.i(TAG, "============================================================");
    }

    /**
     * Called from appAttachBaseContext before any other step, so logging here uses Log directly
     * rather than DEBUG.
     */
    private static void initDebugStatus(Context context) {
        SDKConfigData sdkConfigData = ComponentFactory2.getInstance().loadConfigData(context);
        if (sdkConfigData != null && sdkConfigData.contains("Debug")) {
            String debugStr = sdkConfigData.getString("Debug");
            // A blank value leaves DEBUG at its prior value, which is false on a fresh start.
            if (TextUtils.isEmpty(debugStr.trim())) {
                Log.d(TAG, "-------------警告：seltemex_config.info文件中Debug值为空，Debug状态设置不成功, Debug状态关闭 -------------");
            } else {
                // Example: "TRUE" turns debug on, while "yes" or "1" turns it off, since
                // parseBoolean accepts only "true" in any case.
                DEBUG = Boolean.parseBoolean(debugStr);
                Log.i(TAG, "-------------Debug状态设置成功, Debug状态为: " + DEBUG + " -------------");
            }
        } else {
            Log.e(TAG, "-------------警告：Debug状态无法设置, Debug状态关闭.请检查assets目录下yltianmu_config.info文件是否存在" + " 和 " + "文件内容格式是否为标准json -------------");
        }

    }

    /**
     * Returns the last non-null activity that login stored in the manager.
     */
    public static Activity getLoginActivity() {
        return TMSDKManager.getInstance().getLoginActivity();
    }
}
