/*
 * Sends a registration request for a RegisterTask. On success it keeps the returned user on the
 * task and starts a DeepLoginTask with the new user's name and token plus the device IMEI; the
 * task's sessionCallback receives the outcome. On any failure it closes the message dialog, shows
 * a toast, reports code 2 to the task's callback and tells the registered register callback that
 * registration failed.
 */
package com.seltemex.layout.account;

import android.text.TextUtils;
import android.widget.Toast;

import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.seltemex.layout.control.CallBackRegistry;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.DeviceUtil;
import com.seltemex.layout.util.ToastUtils;
import com.seltemex.layout.order.DeepLoginTask;
import com.ylwl.fixpatch.AntilazyLoad;

class RegisterAndLoginCallback implements RequestCallBack {
    final RegisterTask task;
    final boolean autoLogin;

    RegisterAndLoginCallback(RegisterTask task, boolean autoLogin) {
        this.task = task;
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
            // RegisterAndLoginResultType gives the generic ResultWrapper<UserInfo> type. autoLogin
            // is passed straight to the request along with the task's name, password and invite
            // code.
            return ApiClient.register(new RegisterAndLoginResultType(this).getType(), task.userName, task.password, task.inviteCode, autoLogin);
        }catch (Exception e){
            e.getMessage();
            throw new ErrorCodeException("注册异常，请检查网络是否正常，稍后重试！");
        }
    }

    @Override
    public void onResponse(int feedbackStatus, String msg, Object obj) {
        if (feedbackStatus == 1) {
            ResultWrapper dd = (ResultWrapper) obj;
            if (dd != null && dd.getState().equals("1")) {
                // The returned data is cast to UserInfo and stored on the task. task.session is
                // then pointed at a new DeepLoginTask, whose deepLogin call uses that user's name
                // and token.
                task.userInfo = (UserInfo) dd.getData();
                task.session = new DeepLoginTask(task.mContext);
                //进行深度登录
                task.session.deepLogin(task.userInfo.getUserName(), task.userInfo.getToken(), DeviceUtil.getIMEI(task.mContext), task.sessionCallback);
            } else {
                // The success branch shows no toast and leaves the message dialog open; only the
                // failure paths dismiss it here.
                DialogManager2.getInstance().dismissMessageDialog();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(task.mContext, "(示例)注册异常，请检查网络是否正常，稍后重试！", Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.showToast(task.mContext, msg, Toast.LENGTH_SHORT);
                }
                // The caller callback and the registry callback are each null-checked, so either
                // may be absent.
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
