/*
 * Runs the account login request for a LoginTask2 and handles its answer. On success it saves the
 * account, password and login time through UserInfoDao and reports code 1 with the server's user
 * data. It then sets the session user, shows the float window and tip popup, and after two seconds
 * hands off to LoginSuccessHandler2 through SendMessageTimerTask. On any failure it shows a toast,
 * reports code 2 and tells the registered login callback that login failed.
 */
package com.seltemex.layout.account;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.seltemex.layout.control.CallBackRegistry;
import com.seltemex.layout.control.FloatWindowManager;
import com.seltemex.layout.control.PopupManager;
import com.seltemex.layout.util.ToastUtils;
import com.seltemex.layout.user.UserInfoDao;
import com.seltemex.layout.user.UserSession;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.Timer;
import java.util.TimerTask;

class LoginCallback2 implements RequestCallBack {
    final LoginTask2 loginTask;

    LoginCallback2(LoginTask2 loginTask) {
        this.loginTask = loginTask;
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
            // LoginResultType supplies the generic ResultWrapper<UserInfo> type, so the response
            // data comes back as a UserInfo. userName and password are read from the task, where
            // LoginTask2.login sets them before the request starts.
            return ApiClient.login(new LoginResultType(this).getType(), loginTask.userName, loginTask.password);
        } catch (Exception e) {
            throw new ErrorCodeException("登陆异常，请检查网络是否正常，稍后重试！");
        }
    }

    @Override
    public void onResponse(int state, String info, Object obj) {
        if (state == 1) {
            ResultWrapper data = (ResultWrapper) obj;
            if (data != null && data.getState().equals("1")) {
                //存储用户信息
                UserInfoDao dao = new UserInfoDao(loginTask.mContext);
                //服务器返回的数据
                UserInfo user = new UserInfo((UserInfo) data.getData(), false);
                // The server's user data is extended with the credentials just entered and the
                // current time in milliseconds, as a string, before it is saved. The stored record
                // therefore reflects this login.
                user.setPassword(loginTask.password);
                user.setAccount(loginTask.userName);
                user.setLastLoginTime(System.currentTimeMillis() + "");
                dao.saveUser(user);
                // The caller hears code 1 before UserSession holds the new user and before any
                // popup is shown.
                if (loginTask.callback != null) {
                    loginTask.callback.onActionResult(1, data.getData());
                }
                UserSession.setCurrentUser(new UserInfo(user, false));

                FloatWindowManager.getInstance().showFloat(loginTask.mContext);
                PopupManager.getInstance().showTipPopup(loginTask.mContext);

                // 两秒后在主线程完成登录成功处理
                Handler handler = new LoginSuccessHandler2(this, user);
                // The handler is created on the thread running onResponse, so it posts to that
                // thread's Looper. The Timer fires on its own thread after 2000 ms and cancels
                // itself so that thread ends. It then runs SendMessageTimerTask, which sends
                // message 1 to the handler.
                final Timer m_timer = new Timer();
                final TimerTask m_task = new SendMessageTimerTask(this, handler);
                m_timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        m_timer.cancel();
                        m_task.run();
                    }
                }, 2000);
            }else{
                // Both failure paths use the server message if there is one, else the fixed text.
                // They then report code 2 and notify the registry's login callback if one is set.
                if (TextUtils.isEmpty(info)) {
                    ToastUtils.showToast(loginTask.mContext, "(示例)登陆异常，请检查网络是否正常，稍后重试！", Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.showToast(loginTask.mContext, info, Toast.LENGTH_SHORT);
                }
                if (loginTask.callback != null) {
                    loginTask.callback.onActionResult(2, null);
                }
                if (CallBackRegistry.getInstance().getLoginCallBack() != null) {
                    CallBackRegistry.getInstance().getLoginCallBack().onLoginFail();
                }
            }
        } else {
            if (TextUtils.isEmpty(info)) {
                ToastUtils.showToast(loginTask.mContext, "(示例)登陆异常，请检查网络是否正常，稍后重试！", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showToast(loginTask.mContext, info, Toast.LENGTH_SHORT);
            }
            if (loginTask.callback != null) {
                loginTask.callback.onActionResult(2, null);
            }
            if (CallBackRegistry.getInstance().getLoginCallBack() != null) {
                CallBackRegistry.getInstance().getLoginCallBack().onLoginFail();
            }
        }
    }
}
