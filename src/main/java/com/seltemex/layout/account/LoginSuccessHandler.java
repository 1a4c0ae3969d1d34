/*
 * Finishes a successful login when LoginDelayTask's message arrives. It dismisses the logging-in
 * dialog, shows the action popup, and passes a UserInfo built from the deep-login username and
 * token to the registry's login callback if one is set. The message's what value is not checked,
 * so any message runs the same steps.
 */
package com.seltemex.layout.account;

import android.os.Handler;
import android.os.Message;

import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.bean.response.DeepLoginResponse;
import com.seltemex.layout.control.CallBackRegistry;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.control.PopupManager;
import com.ylwl.fixpatch.AntilazyLoad;

class LoginSuccessHandler extends Handler {

    final LoginCallback owner;
    final DeepLoginResponse deepLoginResponse;

    LoginSuccessHandler(LoginCallback loginCallback,DeepLoginResponse deepLoginResponse){
        this.owner = loginCallback;
        this.deepLoginResponse = deepLoginResponse;
        // never true; keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        DialogManager2.getInstance().dismissLoggingInDialog();

        // owner.owner reaches the LoginTask through the LoginCallback to get its Context.
        PopupManager.getInstance().showActionPopup(owner.owner.mContext,null);

        if (CallBackRegistry.getInstance().getLoginCallBack() != null) {
            UserInfo callbackUserInfo = new UserInfo(deepLoginResponse.getUsername(),
                    deepLoginResponse.getToken());
            CallBackRegistry.getInstance().getLoginCallBack().onLoginSuccess(callbackUserInfo);
        }

    }
}
