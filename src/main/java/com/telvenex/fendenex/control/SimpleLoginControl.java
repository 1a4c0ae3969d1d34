/*
 * Turns a third-party login result into the SDK's own logged-in user. login shows a loading dialog
 * and starts a DeepLoginControl with the name, the token and the device IMEI. On success,
 * deepActionCallBack stores a UserInfoBean through UserHelper, calls loginSuccess and shows the
 * floating view with logout handlers. On failure, it recycles the SDK manager, shows a toast and
 * calls loginFaild. The loading dialog is closed after either branch, and mOpenId carries the name
 * from login into the callback.
 */
package com.telvenex.fendenex.control;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.wancms.sdk.domain.LogoutErrorMsg;
import com.wancms.sdk.domain.LogoutcallBack;
import com.wancms.sdk.domain.OnLogoutListener;
import com.telvenex.fendenex.bean.UserInfoBean;
import com.telvenex.fendenex.bean.response.LoginResponse;
import com.telvenex.fendenex.callback.ActionCallBack;
import com.telvenex.fendenex.callback.LoginCallBack;
import com.telvenex.fendenex.common.UserHelper;
import com.telvenex.fendenex.main.MainSDK;
import com.telvenex.fendenex.manager.DialogManager;
import com.telvenex.fendenex.utils.TelephoneUtil;

public class SimpleLoginControl {
    private Context mContext;
    private LoginCallBack mCallback;
    private DeepLoginControl mDeepLoginControl;
    /**
     * Set in login and read by the callback; it becomes the user id saved on success.
     */
    private String mOpenId;


    public SimpleLoginControl(Context context, LoginCallBack callback) {
        mContext = context;
        mCallback = callback;
    }

    public void login(String name, String token) {
        // An attempt still running from an earlier login call is cancelled before its control is
        // replaced.
        if (mDeepLoginControl != null) {
            mDeepLoginControl.cancelTask();
        }
        DialogManager.getInstance().showLoadingDialog(mContext, "登录中...");
        // The uid saved on success is this name, not a value taken from the server response.
        mOpenId = name;
        mDeepLoginControl = new DeepLoginControl(mContext);
        mDeepLoginControl.deepLogin(name, token, TelephoneUtil.getIMEI(mContext), deepActionCallBack);
    }

    private ActionCallBack deepActionCallBack = new ActionCallBack() {

        @Override
        public void onActionResult(int actionCode, Object object) {
            // With actionCode 1 the object is a LoginResponse; otherwise it is the message passed
            // by DeepLoginControl.
            if (actionCode == 1) {
                LoginResponse resultVo = (LoginResponse) object;
                UserInfoBean userInfo = new UserInfoBean();
                userInfo.setUid(mOpenId);
                userInfo.setToken(resultVo.getToken());
                userInfo.setUsername(resultVo.getUsername());
                // The user info is stored before loginSuccess runs, so it is already saved when
                // the game's callback executes.
                UserHelper.setUserInfo(userInfo);
                mCallback.loginSuccess(userInfo);


                // In this listener, logoutSuccess only forwards to MainSDK's logout callback,
                // while logoutError recycles the manager first. MainSDK.showFloatView recycles in
                // both cases.
                MainSDK.wancmsSDKManager.showFloatView(new OnLogoutListener() {
                    @Override
                    public void logoutSuccess(LogoutcallBack logoutcallBack) {
                        Log.i(MainSDK.TAG, "logoutSuccess:  " + logoutcallBack.username);

                        if(MainSDK.getLogoutCallBack() != null){
                            MainSDK.getLogoutCallBack().LogoutSuccess();
                        }

                    }

                    @Override
                    public void logoutError(LogoutErrorMsg logoutErrorMsg) {
                        Log.i(MainSDK.TAG, "logoutError:  " + logoutErrorMsg.msg);
                        MainSDK.wancmsSDKManager.recycle();
                        if(MainSDK.getLogoutCallBack() != null){
                            MainSDK.getLogoutCallBack().LogoutFaild(logoutErrorMsg.msg);
                        }

                    }
                });

            } else {
                // The SDK manager is recycled before the failure is shown and reported.
                MainSDK.wancmsSDKManager.recycle();
                Toast.makeText(mContext, "error:"+object.toString(), Toast.LENGTH_SHORT).show();
                mCallback.loginFaild((String) object);
            }
            // Closed after either branch has notified the callback.
            DialogManager.getInstance().closeLoadingDialog();
        }
    };


    /**
     * Lets outside code report a failure to the same LoginCallBack; a null callback is skipped.
     */
    public void loginFail(String s) {
        if (mCallback != null) {
            mCallback.loginFaild(s);
        }
    }
}
