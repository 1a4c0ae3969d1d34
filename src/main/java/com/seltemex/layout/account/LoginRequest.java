/*
 * The first login step, run through a RequestTask. doInBackground calls ApiClient.login with the
 * owner's user name and password, and onResponse acts on the parsed ResultWrapper<UserInfo>. When
 * the state is "1" it stores the user on the owner and starts DeepLoginTask.deepLogin with that
 * user's name, token and device IMEI. The outcome of that second step goes to
 * owner.sessionCallback. Every other outcome dismisses the message dialog, shows a toast and
 * reports failure.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;

import com.seltemex.layout.order.DeepLoginTask;
import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.seltemex.layout.control.CallBackRegistry;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.DeviceUtil;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class LoginRequest implements RequestCallBack {

    final LoginTask owner;

    LoginRequest(LoginTask loginTask){
        this.owner = loginTask;
        // never true; keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        Object resultWrapper = null;
        try {
            // LoginTypeToken supplies the full generic type, so the body parses as
            // ResultWrapper<UserInfo>.
            resultWrapper = ApiClient.login(new LoginTypeToken(this).getType(),owner.userName,owner.password);

        }catch (Exception e){
            // Any exception becomes one ErrorCodeException with a fixed network-error text; the
            // original cause is not kept.
            throw new ErrorCodeException("登陆异常，请检查网络是否正常，稍后重试！");
        }

        return resultWrapper;

    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onResponse(int resultCode, String message, Object result) {
        if (resultCode == 1) {
            ResultWrapper<UserInfo> result2 = (ResultWrapper<UserInfo>) result;
            // The state is compared as the string "1"; a null wrapper or any other state counts as
            // failure.
            if (result2 != null && result2.getState().equals("1")) {

                owner.userInfo = result2.getData();

                // The DeepLoginTask is kept on the owner so that LoginTask.cancelTask can cancel
                // it.
                owner.session = new DeepLoginTask(owner.mContext);
                owner.session.deepLogin(owner.userInfo.getUserName(), owner.userInfo.getToken(), DeviceUtil.getIMEI(owner.mContext), owner.sessionCallback);
                // Returning here skips the failure reporting below; success is reported later by
                // LoginCallback.
                return;

            } else {
                DialogManager2.getInstance().dismissMessageDialog();
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.show(owner.mContext, "(示例)登陆异常，请检查网络是否正常，稍后重试！", 0);
                } else {
                    ToastUtils.show(owner.mContext, message, 0);
                }
            }

        } else {
            DialogManager2.getInstance().dismissMessageDialog();
            if (TextUtils.isEmpty(message)) {
                ToastUtils.show(owner.mContext, "(示例)登陆异常，请检查网络是否正常，稍后重试！", 0);
            } else {
                ToastUtils.show(owner.mContext, message, 0);
            }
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
