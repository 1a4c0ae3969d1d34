/*
 * Sends a registration request for a RegisterTask2 and, on success, signs the new user in at once.
 * It saves the account with password and time, reports code 1, sets the session user, and shows
 * the float window, action popup and tip popup. It then tells the registered register callback of
 * success. On any failure it closes the message dialog, shows a toast, reports code 2 and signals
 * registration failure. Unlike LoginCallback2, this path has no two-second delay.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;
import android.widget.Toast;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.seltemex.layout.control.CallBackRegistry;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.control.FloatWindowManager;
import com.seltemex.layout.control.PopupManager;
import com.seltemex.layout.util.ToastUtils;
import com.seltemex.layout.user.UserInfoDao;
import com.seltemex.layout.user.UserSession;
import com.ylwl.fixpatch.AntilazyLoad;

class RegisterCallback2 implements RequestCallBack {
    final RegisterTask2 task;
    final boolean autoLogin;

    RegisterCallback2(RegisterTask2 checkLoginTask,boolean autoLogin) {
        this.task = checkLoginTask;
        this.autoLogin = autoLogin;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            // referralCode holds the value passed to RegisterTask2.register as regservicetype.
            // autoLogin goes straight into the request.
            return ApiClient.register(new RegisterResultType(this).getType(), task.userName, task.password, task.referralCode, autoLogin);
        }catch (Exception e){
            throw new ErrorCodeException("注册异常，请检查网络是否正常，稍后重试！");
        }
    }

    @Override
    public void onResponse(int state, String msg, Object obj) {
        if (state == 1) {
            ResultWrapper data = (ResultWrapper) obj;
            if (data != null && data.getState().equals("1")) {
                //存储用户信息
                UserInfoDao dao = new UserInfoDao(task.mContext);
                //服务器返回的数据
                UserInfo userInfo = new UserInfo((UserInfo) data.getData(), false);
                // The saved record combines the server's user data with the password and account
                // entered and the current time in milliseconds, as a string.
                userInfo.setPassword(task.password);
                userInfo.setAccount(task.userName);
                userInfo.setLastLoginTime(System.currentTimeMillis() + "");
                dao.saveUser(userInfo);
                if (task.callback != null) {
                    // The caller receives the whole ResultWrapper here, not only its data as in
                    // LoginCallback2, so a listener must cast accordingly.
                    task.callback.onActionResult(1, data);
                }
                // The session user, float window and popups are set in this order, after the
                // caller's callback returns.
                UserSession.setCurrentUser(new UserInfo(userInfo, false));
                FloatWindowManager.getInstance().showFloat(task.mContext);
                PopupManager.getInstance().showActionPopup(task.mContext, null);
                PopupManager.getInstance().showTipPopup(task.mContext);
                
                //注册登录回调
                if (CallBackRegistry.getInstance().getRegisterCallBack() != null) {
                    // The register callback receives its own UserInfo, built from the saved one.
                    UserInfo loginInfo = new UserInfo(userInfo, false);
                    CallBackRegistry.getInstance().getRegisterCallBack().onRegisterSuccess(loginInfo);
                }
            } else {
                // Each failure path first dismisses the message dialog, then shows the server
                // message, or the fixed text when that message is empty.
                DialogManager2.getInstance().dismissMessageDialog();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(task.mContext, "(示例)注册异常，请检查网络是否正常，稍后重试！", Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.showToast(task.mContext, msg, Toast.LENGTH_SHORT);
                }
                if (task.callback != null) {
                    task.callback.onActionResult(2, null);
                }
                //注册登录回调
                if (CallBackRegistry.getInstance().getRegisterCallBack() != null) {
                    CallBackRegistry.getInstance().getRegisterCallBack().onRegisterFail();
                }
            }
        } else {
            DialogManager2.getInstance().dismissMessageDialog();
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(task.mContext, "(示例)注册异常，请检查网络是否正常，稍后重试！", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showToast(task.mContext, msg, Toast.LENGTH_SHORT);
            }
            if (task.callback != null) {
                task.callback.onActionResult(2, null);
            }
            //注册登录回调
            if (CallBackRegistry.getInstance().getRegisterCallBack() != null) {
                CallBackRegistry.getInstance().getRegisterCallBack().onRegisterFail();
            }
        }
    }
}
