/*
 * Finishes a successful login on the handler's thread once SendMessageTimerTask sends its message.
 * It dismisses the logging-in dialog and shows the action popup with the login task's context. If
 * a login callback is registered, it passes that callback a new UserInfo built from the saved
 * user. Any message reaches this path, because msg.what is not checked.
 */
package com.seltemex.layout.account;

import android.os.Handler;
import android.os.Message;

import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.control.CallBackRegistry;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.control.PopupManager;
import com.ylwl.fixpatch.AntilazyLoad;

class LoginSuccessHandler2 extends Handler {
    final LoginCallback2 callback;

    final UserInfo userInfo;

    LoginSuccessHandler2(LoginCallback2 loginCallback, UserInfo userInfo) {
        this.callback = loginCallback;
        this.userInfo = userInfo;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        //关闭等待窗口
        DialogManager2.getInstance().dismissLoggingInDialog();
        PopupManager.getInstance().showActionPopup(callback.loginTask.mContext, null);
        //登录回调
        if (CallBackRegistry.getInstance().getLoginCallBack() != null) {
            UserInfo loginInfo = new UserInfo(userInfo, false);
            CallBackRegistry.getInstance().getLoginCallBack().onLoginSuccess(loginInfo);
        }
    }
}
