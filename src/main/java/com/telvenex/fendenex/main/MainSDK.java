/*
 * Static entry point that the game calls. initSdk copies configuration from a string map into
 * YDConstants and saves the promotion fields. login opens the third-party login and hands its
 * result to SimpleLoginControl. pay creates a server order through DeepCreateOrderControl before
 * opening the third-party payment. upRoleMsg sends role data both to the server and to the
 * manager, while logout, the float-view methods and exit wrap the manager and dialogs. All state
 * is static: the two callbacks and wancmsSDKManager. The manager is assigned in login, and pay,
 * logout and upRoleMsg call it without a null check, so they rely on login having run first.
 */
package com.telvenex.fendenex.main;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.wancms.sdk.WancmsSDKManager;
import com.wancms.sdk.domain.LoginErrorMsg;
import com.wancms.sdk.domain.LogincallBack;
import com.wancms.sdk.domain.LogoutErrorMsg;
import com.wancms.sdk.domain.LogoutcallBack;
import com.wancms.sdk.domain.OnLoginListener;
import com.wancms.sdk.domain.OnLogoutListener;
import com.wancms.sdk.domain.OnPaymentListener;
import com.wancms.sdk.domain.PaymentCallbackInfo;
import com.wancms.sdk.domain.PaymentErrorMsg;
import com.telvenex.fendenex.base.BaseYLException;
import com.telvenex.fendenex.bean.PayOrderInfo;
import com.telvenex.fendenex.bean.response.DeepCreateResponse;
import com.telvenex.fendenex.callback.ActionCallBack;
import com.telvenex.fendenex.callback.ExitCallBack;
import com.telvenex.fendenex.callback.LoginCallBack;
import com.telvenex.fendenex.callback.LogoutCallBack;
import com.telvenex.fendenex.callback.PayCallBack;
import com.telvenex.fendenex.common.FileConstants;
import com.telvenex.fendenex.common.FixVersionConstants;
import com.telvenex.fendenex.common.UserHelper;
import com.telvenex.fendenex.common.VersionConstants;
import com.telvenex.fendenex.common.YDConstants;
import com.telvenex.fendenex.control.DeepCreateOrderControl;
import com.telvenex.fendenex.control.DeepSubmitRoleControl;
import com.telvenex.fendenex.control.SimpleLoginControl;
import com.telvenex.fendenex.manager.DialogManager;
import com.telvenex.fendenex.utils.AppSharedPreferences;
import com.telvenex.fendenex.utils.FileUtil;
import com.telvenex.fendenex.utils.Md5Util;

import java.io.File;
import java.util.HashMap;

public class MainSDK {


    /**
     * Set through setLoginListener; login refuses to start while it is null.
     */
    private static LoginCallBack mLoginCallBack;
    /**
     * May stay null; every use in this class and in SimpleLoginControl is null-checked.
     */
    private static LogoutCallBack mLogoutCallBack;

    /**
     * 日志标签
     * */
    public static final String TAG = MainSDK.class.getName();

    /**
     * 初始化
     * */
    public static void initSdk(final Activity context, HashMap<String, String> map) {
        try {
            // A resource-package failure is only printed, and initialisation continues.
            initResourceApk(context);
        } catch (BaseYLException e) {
            e.printStackTrace();
        }
        // The map must contain a numeric "Screentype"; a missing or non-numeric value makes
        // parseInt throw.
        int screentype = Integer.parseInt(map.get("Screentype"));
        // parseBoolean and Boolean.valueOf both yield false for a missing key or any text other
        // than "true" (case ignored).
        boolean fullScreen = Boolean.parseBoolean(map.get("FullScreen"));
        boolean switchFunction = Boolean.valueOf(map.get("Switch"));
        String pid = map.get("Pid");
        String pKey = map.get("PKey");
        String version = map.get("Version");
        String introduction = map.get("Introduction");
        String sourceid = map.get("SourceId");
        String other = map.get("Other");
        String resApkPath = map.get("ResApkPath");
        YDConstants.PID = pid;
        YDConstants.PKEY = pKey;
        YDConstants.FULL_SCREEN = fullScreen;
        YDConstants.SCREEN_TYPE = screentype;
        YDConstants.SWITCH_FUNCTION = switchFunction;
        YDConstants.PACKAGE_NAME = context.getPackageName();
        // The saved values are read before the fallback check so they can replace empty input.
        String introductionOld = AppSharedPreferences.getInstance(context).loadKey("INTRODUCTION");
        String otherOld = AppSharedPreferences.getInstance(context).loadKey(AppSharedPreferences.OTHER);
        String sourceidOld = AppSharedPreferences.getInstance(context).loadKey("SOURCEID");
        //未传入有效推广信息时沿用已保存的
        if ((TextUtils.isEmpty(introduction) || introduction.equals("0")) && !TextUtils.isEmpty(introductionOld)
                && !introductionOld.equals("0")) {
            // The three saved values are taken together. For example, an introduction of "0" with
            // a saved non-empty introduction other than "0" discards the other and sourceid passed
            // in, even if they are non-empty.
            introduction = introductionOld;
            other = otherOld;
            sourceid = sourceidOld;
        }
        // Whatever was chosen is written back, so the next initSdk can fall back to it.
        AppSharedPreferences.getInstance(context).saveKey("SOURCEID", sourceid);
        AppSharedPreferences.getInstance(context).saveKey("INTRODUCTION", introduction);
        AppSharedPreferences.getInstance(context).saveKey(AppSharedPreferences.OTHER, other);
        YDConstants.INTRODUCTION = introduction;
        YDConstants.SOURCEID = sourceid;
        YDConstants.OTHER = other;
    }

    /**
     * 登录
     */

    public static void login(final Activity context) {
        // Without a login callback there would be nowhere to report the result, so login stops
        // here with a toast.
        if (mLoginCallBack == null) {
            Toast.makeText(context, "请先设置登录回调", Toast.LENGTH_SHORT).show();
            return;
        }
        // The manager is fetched here and kept in the static field; pay, logout, upRoleMsg and the
        // float-view methods all use it.
        wancmsSDKManager = WancmsSDKManager.getInstance(context);



        // SWITCH_FUNCTION comes from the "Switch" entry read in initSdk.
        wancmsSDKManager.showLogin(context, YDConstants.SWITCH_FUNCTION, new OnLoginListener() {
            @Override
            public void loginSuccess(LogincallBack logincallBack) {
                Log.d(TAG, "loginSuccess");
                SimpleLoginControl simpleLoginCtol = new SimpleLoginControl(context, mLoginCallBack);
                // The server login starts only when username and sign are both present. If either
                // is missing, nothing further happens and mLoginCallBack is not notified.
                if (logincallBack != null && logincallBack.username != null && logincallBack.sign != null) {
                    Log.d(TAG, "username：" + logincallBack.username);
                    // The sign from the third-party login is used as the token for the server
                    // login.
                    simpleLoginCtol.login(logincallBack.username, logincallBack.sign);
                }
            }

            @Override
            public void loginError(LoginErrorMsg loginErrorMsg) {
                Log.d(TAG, "loginError");
                if (mLoginCallBack != null) {
                    mLoginCallBack.loginFaild("登录失败");
                }
            }
        });

    }

    public static WancmsSDKManager wancmsSDKManager;

    /**
     * 设置登录回调监听
     * */
    public static void setLoginListener(LoginCallBack callBack ) {
        mLoginCallBack = callBack;
    }

    public static void setLogoutCallBack(LogoutCallBack mLogoutCallBack) {
        MainSDK.mLogoutCallBack = mLogoutCallBack;
    }


    public static LogoutCallBack getLogoutCallBack(){
        return mLogoutCallBack;
    }

    /**
     * When not logged in, only a toast is shown. Otherwise the manager is recycled and success is
     * reported without waiting on any request.
     */
    public static void logout(Activity context) {
        if(!UserHelper.isLogin()){
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
        }else{
            wancmsSDKManager.recycle();

            if(mLogoutCallBack != null){
                //登出
                mLogoutCallBack.LogoutSuccess();
            }
        }
    }
    /**
     * 支付
     * */
    public static void pay(final Context context, final PayOrderInfo payInfo, final PayCallBack callBack) {
        // Payment needs a logged-in user; otherwise it stops before any dialog or request.
        if(!UserHelper.isLogin()){
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }

        DialogManager.getInstance().showLoadingDialog(context, "创建订单中...");
        DeepCreateOrderControl deepCreateOrderControl = new DeepCreateOrderControl(context);
        deepCreateOrderControl.deepCreateOrder(payInfo, new ActionCallBack() {
            @Override
            public void onActionResult(int actionCode, Object object) {
                if (actionCode == 1) {
                    DeepCreateResponse mDeepCreateResponse = (DeepCreateResponse) object;
                    // The copy carries the server's order id and the logged-in user name. Only its
                    // order id is read afterwards; showPay takes the player code, amount, server
                    // number and product name from the original payInfo.
                    final PayOrderInfo payOrderInfoTemp = new PayOrderInfo(payInfo);
                    payOrderInfoTemp.setOrder(mDeepCreateResponse.getOrderid());
                    payOrderInfoTemp.setUserName(UserHelper.getUserInfo().getUsername());

                    // The product name is passed twice.
                    wancmsSDKManager.showPay(context, payInfo.getPlayerCode(), String.valueOf(payInfo.getAmount()), payInfo.getServerNum(), payInfo.getProductName(), payInfo.getProductName(), payOrderInfoTemp.getOrder(), new OnPaymentListener() {
                        @Override
                        public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                            // Both payment results are passed to the game's PayCallBack with the
                            // manager's message.
                            Log.d(TAG, "pay onSuccess:" + paymentCallbackInfo.msg);
                            //支付成功
                            callBack.PaySuccess(paymentCallbackInfo.msg);

                        }

                        @Override
                        public void paymentError(PaymentErrorMsg paymentErrorMsg) {
                            Log.d(TAG, "pay onFailed:" + paymentErrorMsg.msg);
                            callBack.PayFail(paymentErrorMsg.msg);
                        }
                    });

                } else {
                    // On failure the object is the message from DeepCreateOrderControl. An empty
                    // message shows a generic toast but is still passed to PayFail as it is.
                    String msg = (String) object;
                    if (TextUtils.isEmpty(msg)) {
                        Toast.makeText(context, "支付异常，请稍后重试！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                    Log.d(TAG, "pay onFailed:" + msg);
                    callBack.PayFail(msg);
                }
                // The dialog closes once the order step has been handled in either branch; the
                // payment listener never touches it.
                DialogManager.getInstance().closeLoadingDialog();
            }
        });
    }


    /**
     * 退出
     * */
    public static void exit(Context context, ExitCallBack callback) {
        // The exit dialog receives the callback and decides what happens on exit.
        DialogManager.getInstance().showExitGameDialog(context, callback);
    }

    /**
     * 获取SDK基准版本
     * */
    public static String getFixSDKVersion() {
        // Returns the fixed base version, which can differ from the package version returned by
        // getSDKVersion.
        return FixVersionConstants.SDK_VERSION;
    }

    /**
     * 获取SDK包版本
     * */
    public static String getSDKVersion() {
        return VersionConstants.SDK_VERSION;
    }

    /**
     * 初始化资源包
     * */
    private static void initResourceApk(Context context) throws BaseYLException {
        try {
            // The resource package is kept in the app's internal files directory under
            // FileConstants.YD_RES_URI.
            String sourcePath = context.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator
                    + FileConstants.YD_RES_URI;
            File clearFile = new File(sourcePath);
            if (clearFile.exists()) {//当文件存在时候才进行校验
                // A file whose MD5 differs from the expected digest is deleted and copied again
                // from the assets; a matching file is kept.
                if (!Md5Util.getMd5ByFile(clearFile).equals(
                        "6990A5BA9F5A349466D853C80F1FB761")) {//md5校验不同时候
                    clearFile.delete();//删除原来的资源包
                    //拷贝最新的资源包
                    FileUtil.assetFile2sd(context, FileConstants.YD_RES_NAME,
                            sourcePath);
                }
            } else {
                // When no file exists yet, it is copied straight from the assets.
                FileUtil.assetFile2sd(context, FileConstants.YD_RES_NAME, sourcePath);
            }
        } catch (Exception e) {
            // Any exception, including a failed copy, becomes a BaseYLException with code 0, which
            // initSdk only prints.
            throw new BaseYLException(0, "游龙资源包初始化异常");
        }
    }

    //显示悬浮窗
    public static void showFloatView(Context context){
        // Before login has set the manager, this method does nothing.
        if(wancmsSDKManager != null) {
            // Here both logout outcomes recycle the manager before notifying mLogoutCallBack.
            wancmsSDKManager.showFloatView(new OnLogoutListener() {
                @Override
                public void logoutSuccess(LogoutcallBack logoutcallBack) {
                    Log.i(TAG, "logoutSuccess:  " + logoutcallBack.username);

                    wancmsSDKManager.recycle();
                    if(mLogoutCallBack != null){
                        //登出
                        mLogoutCallBack.LogoutSuccess();
                    }
                }

                @Override
                public void logoutError(LogoutErrorMsg logoutErrorMsg) {
                    Log.i(TAG, "logoutError:  " + logoutErrorMsg.msg);
                    wancmsSDKManager.recycle();
                    if(mLogoutCallBack != null){
                        //登出
                        mLogoutCallBack.LogoutFaild(logoutErrorMsg.msg);
                    }
                }
            });
        }
    }

    public static void removeFloatView(Context context){
        // Skipped when login has not run yet.
        if(wancmsSDKManager != null){
            wancmsSDKManager.removeFloatView();
        }
    }

    /**
     * YD 角色信息上报
     * @param context 上下文
     * @param serverid      区服id
     * @param servername    区服名字
     * @param uid          角色id
     * @param rolename      角色名字
     * @param rolelevel    角色等级
     * @param roleCTime       角色创建时间
     * */
    public static void upRoleMsg(Context context, String serverid, String servername, String uid, String rolename, String rolelevel, String roleCTime ){

        // Role data is only sent for a logged-in user.
        if(!UserHelper.isLogin()){
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        DeepSubmitRoleControl mDeepSubmitRoleControl = new DeepSubmitRoleControl(context);
        // The server receives the logged-in user name rather than the uid argument; serverid is
        // sent as the server number. A null callback means the result is ignored.
        mDeepSubmitRoleControl.submitRoleData(UserHelper.getUserInfo().getUsername(), rolelevel, rolename, serverid, servername, null);
        // The manager gets the uid argument and the same role and server values.
        wancmsSDKManager.setRoleDate(context,uid,rolename,rolelevel,serverid,servername,null);
    }

}
