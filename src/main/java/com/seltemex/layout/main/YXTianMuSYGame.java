/*
 * Initialises and fronts a game SDK through static calls that share global state. auth parses a
 * string settings map, prepares the resource package and loader, and fills ApiConstants and the
 * channel values in PreferenceStore. It then sets isInited, which login checks before doing
 * anything. SwitchConstants.enabled is set by auth when DeepChannel is "deep192", and it decides
 * whether UserSession's cached user or its current user counts as logged in for isLogin,
 * getUserInfo and pay. Each action stores its callback in CallBackRegistry first, and
 * logoutAccount clears the users, popups, dialogs and activities before notifying the listener.
 */
package com.seltemex.layout.main;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.raldanor.PUDApi;
import com.raldanor.log.Logger;
import com.seltemex.layout.account.SubmitRoleInfoTask;
import com.seltemex.layout.order.SubmitRoleTask;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.PayOrderInfo;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.callback.AuthCallBack;
import com.seltemex.layout.callback.ExitCallBack;
import com.seltemex.layout.callback.LoginCallBack;
import com.seltemex.layout.callback.LogoutAccountCallBack;
import com.seltemex.layout.callback.PayCallBack;
import com.seltemex.layout.callback.RegisterCallBack;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.constant.ApiConstants;
import com.seltemex.layout.constant.FixVersionConstants;
import com.seltemex.layout.constant.PathConstants;
import com.seltemex.layout.constant.SwitchConstants;
import com.seltemex.layout.constant.VersionConstants;
import com.seltemex.layout.control.ActivityRegistry;
import com.seltemex.layout.control.CallBackRegistry;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.control.FloatWindowManager;
import com.seltemex.layout.control.PopupManager;
import com.seltemex.layout.receiver.HomeKeyReceiver;
import com.seltemex.layout.user.PreferenceStore;
import com.seltemex.layout.user.UserSession;
import com.seltemex.layout.util.DeviceUtil;
import com.seltemex.layout.util.FileCopyUtils;
import com.seltemex.layout.util.Md5Util2;
import com.seltemex.layout.util.NetworkUtils;
import com.seltemex.layout.util.ResourceExtractor;
import com.seltemex.layout.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every field and method is static, so values set by auth are shared by all later calls in the
 * process.
 */
public class YXTianMuSYGame {

    /**
     * Set by auth from the caller's context; getContext falls back to it when no login activity is
     * held.
     */
    private static Context mApplicationContext;
    /**
     * Replaced only by a non-null argument to login, so it keeps the last such activity until
     * another one is passed.
     */
    private static Activity mLoginActivity;

    /**
     * True only after auth gets through parsing and resource setup with no exception; a failed
     * auth sets it back to false.
     */
    private static boolean isInited = false;
    /**
     * Reset to false by logoutAccount; otherwise it is only read and written through its
     * accessors.
     */
    private static boolean isRequestFloatPermission = false;

    /**
     * The callback is registered first so that the catch blocks can still report onAuthFailed when
     * parsing throws. Any exception before isInited is set ends with onAuthFailed and a return;
     * otherwise the home listener is registered and onAuthSuccess is called.
     */
    public static void auth(final Context context, final HashMap<String, String> maps,
                            final AuthCallBack authCallBack) {
        CallBackRegistry.getInstance().setAuthCallBack(authCallBack);
        final Context applicationContext = context.getApplicationContext();
        mApplicationContext = applicationContext;
        try {
            // parseInt throws on a missing or non-numeric value, which the generic catch turns
            // into auth failure; for example "1" gives 1.
            final int screenType = Integer.parseInt(maps.get("Screentype"));
            // parseBoolean gives true only for "true" in any case, so a missing key quietly
            // becomes false.
            final boolean fullScreen = Boolean.parseBoolean(maps.get("FullScreen"));
            final boolean switchOn = Boolean.valueOf(maps.get("Switch")).booleanValue();
            final String appId = maps.get("Pid");
            final String appKey = maps.get("PKey");
            final String version = maps.get("Version");
            String introduction = maps.get("Introduction");
            String sourceId = maps.get("SourceId");
            String other = maps.get("Other");
            final String deepChannel = maps.get("DeepChannel");
            final String customResApkPath = maps.get("ResApkPath");

            //初始化日志与资源加载器
            PUDApi.initLog(applicationContext.getApplicationContext(), false, false);
            // This is the same path that initResourceApk fills. The loader is given these paths
            // before that method copies and unpacks the package into them.
            final String resApkPath = applicationContext.getFilesDir().getAbsolutePath() + File.separator + PathConstants.resApkPath;
            final String resPackageName = ApiConstants.resPackageName;
            final String libDir = applicationContext.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + PathConstants.libDirPath;
            final String streamDir = applicationContext.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + PathConstants.assetsDirPath;
            // The hex literal here is the same one initResourceApk compares against the MD5 of the
            // bundled package.
            PUDApi.initResLoader(applicationContext.getApplicationContext(), resApkPath, resPackageName, "F4F749456178CDD9035A06336C28E314", false, libDir, streamDir);

            //校验资源包并解压
            initResourceApk(context, customResApkPath);

            // Its errors are caught inside, so a missing or bad settings file leaves
            // specialService false instead of failing auth.
            checkSpecailService(context);

            // The isEmpty test also guards against null before equals, and only the exact text
            // "deep192" enables this mode. String.valueOf stores a missing id as the text "null"
            // in this branch, while the else branch stores null itself.
            if (!TextUtils.isEmpty(deepChannel) && deepChannel.equals("deep192")) {
                SwitchConstants.enabled = true;
                //深度渠道参数设置
                ApiConstants.deepAppId = String.valueOf(appId);
                ApiConstants.deepAppKey = String.valueOf(appKey);
                //渠道参数设置
                ApiConstants.appId = String.valueOf(appId);
                ApiConstants.appKey = String.valueOf(appKey);
            } else {
                SwitchConstants.enabled = false;
                //渠道参数设置
                ApiConstants.appId = appId;
                ApiConstants.appKey = appKey;
            }
            //设备号设置
            ApiConstants.imei = DeviceUtil.getIMEI(context);
            ApiConstants.mac = DeviceUtil.getMacAddress(context);
            ApiConstants.ANDROID_ID = DeviceUtil.getAndroidId(context);

            ApiConstants.fullScreen = fullScreen;
            ApiConstants.screenType = screenType;
            ApiConstants.switchOn = switchOn;
            ApiConstants.PACKAGE_NAME = context.getPackageName();
            // Stored as 1 for an emulator and 0 otherwise.
            ApiConstants.simulatorFlag = PUDApi.isSimulator(context) ? 1 : 0;
            //存储渠道上报信息，无则使用本地存储的渠道信息
            String savedIntroduction = PreferenceStore.getInstance(context).loadKey("INTRODUCTION");
            String savedOther = PreferenceStore.getInstance(context).loadKey(PreferenceStore.channelOther);
            String savedSourceId = PreferenceStore.getInstance(context).loadKey("SOURCEID");
            // The stored values are used only when the incoming introduction is empty or "0" and a
            // stored one is neither. All three then come from storage together, so they stay a
            // matching set. For example, an incoming "0" with a stored "abc" keeps "abc" and its
            // stored sourceId and other. An incoming "abc" wins and overwrites all three stored
            // values.
            if ((TextUtils.isEmpty(introduction) || introduction.equals("0")) && (!TextUtils.isEmpty(savedIntroduction) && !savedIntroduction.equals("0"))) {
                other = savedOther;
                sourceId = savedSourceId;
                introduction = savedIntroduction;
            }
            // The values are written back every time, so the next auth has a fallback even if this
            // one used stored values.
            PreferenceStore.getInstance(context).saveKey("SOURCEID", sourceId);
            PreferenceStore.getInstance(context).saveKey("INTRODUCTION", introduction);
            PreferenceStore.getInstance(context).saveKey(PreferenceStore.channelOther, other);
            ApiConstants.introduction = introduction;
            ApiConstants.sourceId = sourceId;
            ApiConstants.otherId = other;
        } catch (ErrorCodeException e) {
            e.printStackTrace();
            // ErrorCodeException from initResourceApk lands here. Both handlers act the same way
            // and leave the callback and ApiConstants fields set so far in place.
            isInited = false;
            if (CallBackRegistry.getInstance().getAuthCallBack() != null) {
                CallBackRegistry.getInstance().getAuthCallBack().onAuthFailed();
            }
            return;
        } catch (Exception e2) {
            e2.printStackTrace();
            isInited = false;
            if (CallBackRegistry.getInstance().getAuthCallBack() != null) {
                CallBackRegistry.getInstance().getAuthCallBack().onAuthFailed();
            }
            return;
        }

        // Reached only when the whole try block finished.
        isInited = true;

        //注册全局home键监听
        initHomeListener(context);

        if (CallBackRegistry.getInstance().getAuthCallBack() != null) {
            CallBackRegistry.getInstance().getAuthCallBack().onAuthSuccess();
        }
    }

    /**
     * Reads isSpecialService from the bundled settings file. If the file or key is missing, get
     * returns null, toString throws, and the catch logs it, so the flag stays false. The stream is
     * closed in the try and again in finally, and the second close covers paths where load threw.
     */
    private static void checkSpecailService(final Context context) {
        boolean specialService = false;
        final Properties properties = new Properties();
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open("seltemex_setting.ini");
            properties.load(inputStream);
            specialService = Boolean.parseBoolean(properties.get("isSpecialService").toString());
            inputStream.close();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        ApiConstants.specialService = specialService;
    }

    /**
     * Removes every view held by FloatWindowManager.
     */
    public static void closeSdkFloatWindow(final Activity activity) {
        FloatWindowManager.getInstance().removeAllViews();
    }

    /**
     * Registers the exit callback, replacing any earlier one, before the exit dialog is shown.
     */
    public static void exit(final Context context, final ExitCallBack exitCallBack) {
        CallBackRegistry.getInstance().setExitCallBack(exitCallBack);
        DialogManager2.getInstance().showExitGameDialog(context);
    }

    public static Context getApplicationContext() {
        return mApplicationContext;
    }

    /**
     * Prefers the activity passed to login and falls back to the application context. Both are
     * null until auth or login has stored them.
     */
    public static Context getContext() {
        final Activity loginActivity = getLoginActivity();
        if (loginActivity == null) {
            return getApplicationContext();
        }
        return loginActivity;
    }

    public static String getFixSDKVersion() {
        return FixVersionConstants.SDK_VERSION;
    }

    public static Activity getLoginActivity() {
        return mLoginActivity;
    }

    public static String getSDKVersion() {
        return VersionConstants.SDK_VERSION;
    }

    /**
     * Uses the same mode rule as isLogin. A new UserInfo wraps the cached user in deep mode and
     * the session user otherwise, and the method returns null when that user is absent.
     */
    public static UserInfo getUserInfo() {
        boolean b = false;
        if (SwitchConstants.enabled) {
            if (UserSession.getCachedUser() != null) {
                b = true;
            }
        } else if (UserSession.getUserInfo() != null) {
            b = true;
        }
        if (b) {
            if (SwitchConstants.enabled) {
                return new com.seltemex.layout.bean.UserInfo(UserSession.getCachedUser(), false);
            }
            return new com.seltemex.layout.bean.UserInfo(UserSession.getUserInfo(), false);
        }
        return null;
    }

    /**
     * Registration is skipped when a shared receiver instance already exists. The application
     * context is used so the receiver is not tied to any one activity. CLOSE_SYSTEM_DIALOGS is the
     * system broadcast sent when the home or recent-apps key closes system dialogs.
     */
    private static void initHomeListener(Context context) {
        if (HomeKeyReceiver.getInstance() == null) {
            final HomeKeyReceiver homeKeyReceiver = HomeKeyReceiver.createInstance();
            context.getApplicationContext()
                    .registerReceiver(homeKeyReceiver, new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        }
    }

    /**
     * With no custom path, the bundled asset is copied and unzipped when no copy exists, or when
     * the existing copy's MD5 differs from the fixed literal. A matching copy is left alone. With
     * a custom path, its MD5 is compared with the installed copy, and the unzip reads from the
     * custom file. Every exception, including the one thrown inside, is rethrown as a new
     * ErrorCodeException with the same message.
     */
    private static void initResourceApk(Context context, String customResApkPath) throws ErrorCodeException {
        try {
            if (TextUtils.isEmpty(customResApkPath)) {
                final String path = context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + PathConstants.resApkPath;
                final File file = new File(path);
                if (file.exists()) {
                    if (!Md5Util2.getMd5ByFile(file).equals("F4F749456178CDD9035A06336C28E314")) {
                        file.delete();
                        ResourceExtractor.copyAssetFile(context, PathConstants.resApkName, path);
                        FileCopyUtils.unzip(path, context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + PathConstants.unzipDirPath);
                    }
                } else {
                    ResourceExtractor.copyAssetFile(context, PathConstants.resApkName, path);
                    FileCopyUtils.unzip(path, context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + PathConstants.unzipDirPath);
                }
            } else {
                final File file2 = new File(customResApkPath);
                // isFile is already false for a missing path, so this rejects missing paths and
                // directories.
                if (!file2.isFile() || !file2.exists()) {
                    throw new ErrorCodeException(0, "(田木)资源包初始化异常");
                }
                final String path2 = context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + PathConstants.resApkPath;
                final File file3 = new File(path2);
                if (file3.exists()) {
                    // For example, if both files hash the same, nothing is copied or unpacked and
                    // the earlier unpacked files stay in use.
                    if (!Md5Util2.getMd5ByFile(file2).equals(Md5Util2.getMd5ByFile(file3))) {
                        file3.delete();
                        ResourceExtractor.copyFile(context, customResApkPath, path2);
                        FileCopyUtils.unzip(customResApkPath, context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + PathConstants.unzipDirPath);
                    }
                } else {
                    ResourceExtractor.copyFile(context, customResApkPath, path2);
                    FileCopyUtils.unzip(customResApkPath, context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + PathConstants.unzipDirPath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new ErrorCodeException(0, "(田木)资源包初始化异常");
        }
    }

    public static boolean isInited() {
        return isInited;
    }

    public static boolean isIsRequestFloatPermission() {
        return isRequestFloatPermission;
    }

    /**
     * Deep mode looks only at the cached user, and otherwise only at the current session user, so
     * one user can be set while this still returns false.
     */
    public static boolean isLogin() {
        boolean b = false;
        if (SwitchConstants.enabled) {
            if (UserSession.getCachedUser() != null) {
                b = true;
            }
            return b;
        }
        if (UserSession.getUserInfo() != null) {
            b = true;
        }
        return b;
    }

    /**
     * When auth has not succeeded, only a toast is shown and no callback fires. Without a network
     * connection, onLoginFail is called on the callback registered just above. With switchOn, the
     * settings file chooses between auto login and the stored-account login. Otherwise the flow
     * falls through to the stored-account login at the end.
     */
    public static void login(final Activity loginActivity, final LoginCallBack loginCallBack, final RegisterCallBack registerCallBack) {
        if (loginActivity != null) {
            mLoginActivity = loginActivity;
        }
        if (isInited()) {
            CallBackRegistry.getInstance().setLoginCallBack(loginCallBack);
            CallBackRegistry.getInstance().setRegisterCallBack(registerCallBack);
            if (!NetworkUtils.isNetworkConnected(mLoginActivity)) {
                ToastUtils.showToast("(田木)当前网络无连接，请先连接网络", mLoginActivity);
                CallBackRegistry.getInstance().getLoginCallBack().onLoginFail();
                return;
            }
            if (ApiConstants.switchOn) {
                boolean booleanValue = true;
                final Properties properties = new Properties();
                InputStream inputStream = null;
                try {
                    inputStream = mLoginActivity.getResources().getAssets().open("seltemex_setting.ini");
                    properties.load(inputStream);
                    // A missing file or key is caught and logged, leaving the default true, so
                    // auto login stays possible.
                    booleanValue = Boolean.parseBoolean(properties.get("LoginDefault").toString());
                    inputStream.close();
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                // Auto login needs both the settings flag and the stored autoLoginKey preference,
                // which defaults to true when unset. Either one being false falls back to the
                // stored-account login.
                if (booleanValue && PreferenceStore.getInstance(mLoginActivity.getBaseContext()).loadBooleanKey(PreferenceStore.autoLoginKey, true)) {
                    UserSession.autoLogin(mLoginActivity);
                    return;
                }
                UserSession.loginWithStoredAccount(mLoginActivity);
                return;
            }
        } else {
            Toast.makeText(mLoginActivity, "(田木)请联系客服：Sdk has not auth", 0).show();
            return;
        }
        // Reached only when auth has succeeded, the network is up and switchOn is false.
        UserSession.loginWithStoredAccount(mLoginActivity);
    }

    /**
     * UI and both user slots are cleared before onLogout runs, so isLogin is already false in
     * either mode when the listener is called.
     */
    public static void logoutAccount() {
        PopupManager.getInstance().cancelAll();
        setIsRequestFloatPermission(false);
        UserSession.setCurrentUser((com.seltemex.layout.bean.UserInfo) null);
        UserSession.setCachedUser(null);
        FloatWindowManager.getInstance().removeAllViews();
        ActivityRegistry.getInstance().finishAll();
        DialogManager2.getInstance().dismissAll();
        if (CallBackRegistry.getInstance().getLogoutAccountCallBack() != null) {
            CallBackRegistry.getInstance().getLogoutAccountCallBack().onLogout();
        }
    }

    /**
     * When not logged in, a toast is shown and no callback is called. An invalid order shows the
     * check's message and calls onPayCancel. The callback is stored only after both checks pass,
     * so a rejected call does not replace a registered one.
     */
    public static void pay(final Activity activity, final PayOrderInfo payOrderInfo, final PayCallBack payCallBack) {
        if (!isLogin()) {
            ToastUtils.showToast("(田木)请联系客服：Sdk has not logged", activity);
            return;
        }
        final String errorMessage = NetworkUtils.checkPayOrderInfo(payOrderInfo);
        if (!TextUtils.isEmpty(errorMessage))
        {
            ToastUtils.showToast(errorMessage, activity);
            if (payCallBack != null) {
                payCallBack.onPayCancel();
            }
            return;
        }

        CallBackRegistry.getInstance().setPayCallBack(payCallBack);
        DialogManager2.getInstance().showPayLoadingDialog(activity, payOrderInfo, new ActionCallBack() {
            @Override
            public void onActionResult(final int n, final Object o) {
                DialogManager2.getInstance().dismissPayLoadingDialog();
                // The loading dialog is always dismissed, and any result code other than 1 is
                // reported as a cancel.
                if (n != 1 && payCallBack != null) {
                    payCallBack.onPayCancel();
                }
            }
        });
    }

    public static void registerLogoutCallBack(LogoutAccountCallBack logoutAccountCallBack) {
        CallBackRegistry.getInstance().setLogoutAccountCallBack(logoutAccountCallBack);
    }

    public static void setIsRequestFloatPermission(boolean isRequestFloatPermission) {
        YXTianMuSYGame.isRequestFloatPermission = isRequestFloatPermission;
    }

    /**
     * Does nothing while any SDK dialog is showing. new Handler() binds to the calling thread's
     * Looper, so the caller must have one, and resumeFloat runs on that thread. The Timer thread
     * only posts the message after 500 ms, and each call starts a new Timer.
     */
    public static void showSdkFloatWindow(final Activity activity) {
        if (!DialogManager2.getInstance().isAnyDialogShowing()) {
            final Handler handler = new Handler() {
                @Override
                public void handleMessage(final Message message) {
                    super.handleMessage(message);
                    FloatWindowManager.getInstance().resumeFloat(activity);
                }
            };
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 500L);
        }
    }

    /**
     * Needs a current session user, and in deep mode also a cached user, because their names are
     * read directly to fill the user-name argument.
     */
    public static void submitUserGameRole(Context context, String userName, String userId, String roleName, String roleLevel,
                                          String roleServerName, String roleServiceId) {
        new SubmitRoleInfoTask(context)
                .submitRoleInfo(UserSession.getUserInfo().getUserName(), userId, roleName, roleLevel, roleServerName, roleServiceId,
                        null);
        if (SwitchConstants.enabled) {
            // SubmitRoleTask takes the server id second and userId last, unlike the order used by
            // submitRoleInfo above.
            new SubmitRoleTask(context)
                    .submitRole(UserSession.getCachedUser().getUserName(), roleServiceId, roleName, roleLevel, roleServerName, userId, null);
        }
    }
}
