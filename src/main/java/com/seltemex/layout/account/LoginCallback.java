/*
 * Handles the result of the deep-login step that a LoginTask starts after its first login request.
 * On success it saves the account locally, updates UserSession and shows the float window and tip
 * popup. It then waits two seconds and posts to LoginSuccessHandler, which closes the login UI and
 * notifies the registered login callback. On failure it shows a toast and reports failure to the
 * caller and the registry. It reads owner fields that LoginTask.login and LoginRequest.onResponse
 * fill in before it runs.
 */
package com.seltemex.layout.account;

import android.os.Handler;
import android.text.TextUtils;

import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.bean.response.DeepLoginResponse;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.CallBackRegistry;
import com.seltemex.layout.control.FloatWindowManager;
import com.seltemex.layout.control.PopupManager;
import com.seltemex.layout.user.UserInfoDao;
import com.seltemex.layout.user.UserSession;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.Timer;
import java.util.TimerTask;

class LoginCallback implements ActionCallBack {

    final LoginTask owner;

    LoginCallback(LoginTask loginTask){
        this.owner = loginTask;
        // never true; keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int resultCode, Object result) {
        // Success needs both code 1 and a non-null owner.userInfo, which LoginRequest sets only
        // when the first step's state is "1"; if either is missing, the failure branch runs.
        if (resultCode == 1 && owner.userInfo != null){

            DeepLoginResponse deepLoginResponse = (DeepLoginResponse) result;

            UserInfoDao dao = new UserInfoDao(owner.mContext);
            UserInfo userInfo = new UserInfo(owner.userInfo,false);
            userInfo.setPassword(owner.password);
            userInfo.setAccount(owner.userName);
            // The last login time is stored as a decimal string of epoch milliseconds.
            userInfo.setLastLoginTime("" + System.currentTimeMillis());
            dao.saveUser(userInfo);

            if (owner.callback != null){
                owner.callback.onActionResult(1,owner.userInfo);
            }

            // The current user is a copy of the saved record, while the cached user holds only the
            // deep-login username and token.
            UserSession.setCurrentUser(new UserInfo(userInfo,false));
            UserSession.setCachedUser(new UserInfo(deepLoginResponse.getUsername(),deepLoginResponse.getToken()));
            FloatWindowManager.getInstance().showFloat(owner.mContext);
            PopupManager.getInstance().showTipPopup(owner.mContext);

            //2秒后关闭等待框、显示活动弹窗并回调登录成功。
            Handler handler = new LoginSuccessHandler(this,deepLoginResponse);


            // A one-shot Timer fires after 2000 ms. Its task cancels the timer first so the timer
            // thread ends, then runs LoginDelayTask, which sends message 1 to the handler.
            final Timer timer = new Timer();
            final TimerTask delayTask = new LoginDelayTask(this,handler);

            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    delayTask.run();
                }
            },2 * 1000);

        } else {
            // On failure the result is read as message text; if it is null or empty, a fixed
            // network-error toast is shown instead.
            String msg = (String) result;
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.show(owner.mContext, "(示例)登陆异常，请检查网络是否正常，稍后重试！", 0);
            } else {
                ToastUtils.show(owner.mContext, msg, 0);
            }

            //未成功
            if (owner.callback != null) {
                owner.callback.onActionResult(2, null);
            }

            if (CallBackRegistry.getInstance().getLoginCallBack() != null) {
                CallBackRegistry.getInstance().getLoginCallBack().onLoginFail();
            }
        }
    }
}
