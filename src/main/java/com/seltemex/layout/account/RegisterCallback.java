/*
 * Handles the result of the deep-login step that follows a registration started by RegisterTask.
 * It first dismisses the message dialog. On success it saves the account with the entered name and
 * password, updates UserSession, shows the float window, tip popup and action popup, and passes
 * the deep-login username and token to the registry's register callback. On failure it shows a
 * toast and reports failure to the caller and to the registry's register callback. Every step runs
 * inside onActionResult, with no delay or separate handler.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;

import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.bean.response.DeepLoginResponse;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.CallBackRegistry;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.control.FloatWindowManager;
import com.seltemex.layout.control.PopupManager;
import com.seltemex.layout.user.UserInfoDao;
import com.seltemex.layout.user.UserSession;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class RegisterCallback implements ActionCallBack {

    final RegisterTask owner;

    RegisterCallback(RegisterTask registerTask){
        this.owner = registerTask;
        // never true; keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int resultCode, Object result) {
        // Dismissed before branching so that the dialog closes on both success and failure.
        DialogManager2.getInstance().dismissMessageDialog();
        // owner.userInfo must have been set during this registration run; RegisterTask.register
        // clears it to null before starting.
        if (resultCode == 1 && owner.userInfo != null){
            DeepLoginResponse deepLoginResponse = (DeepLoginResponse) result;

            UserInfoDao dao = new UserInfoDao(owner.mContext);
            UserInfo userInfo = new UserInfo(owner.userInfo,false);
            userInfo.setPassword(owner.password);
            userInfo.setAccount(owner.userName);
            userInfo.setLastLoginTime("" + System.currentTimeMillis());
            dao.saveUser(userInfo);

            if (owner.callback != null){
                owner.callback.onActionResult(1,owner.userInfo);
            }

            UserSession.setCurrentUser(new UserInfo(userInfo,false));
            UserSession.setCachedUser(new UserInfo(deepLoginResponse.getUsername(),deepLoginResponse.getToken()));
            FloatWindowManager.getInstance().showFloat(owner.mContext);
            PopupManager.getInstance().showTipPopup(owner.mContext);

            // The action popup is shown at once here, whereas the login path waits two seconds
            // before showing it.
            PopupManager.getInstance().showActionPopup(owner.mContext,null);

            if (CallBackRegistry.getInstance().getRegisterCallBack() != null) {
                UserInfo callbackUserInfo = new UserInfo(deepLoginResponse.getUsername(),
                        deepLoginResponse.getToken());
                CallBackRegistry.getInstance().getRegisterCallBack().onRegisterSuccess(callbackUserInfo);
            }

        } else {
            // A failed result is read as message text; if it is null or empty, a fixed
            // registration-error toast is shown instead.
            String msg = (String) result;
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.show(owner.mContext, "(示例)注册异常，请检查网络是否正常，稍后重试！", 0);
            } else {
                ToastUtils.show(owner.mContext, msg, 0);
            }

            //未成功
            if (owner.callback != null) {
                owner.callback.onActionResult(2, null);
            }

            if (CallBackRegistry.getInstance().getRegisterCallBack() != null) {
                CallBackRegistry.getInstance().getRegisterCallBack().onRegisterFail();
            }
        }
    }
}
