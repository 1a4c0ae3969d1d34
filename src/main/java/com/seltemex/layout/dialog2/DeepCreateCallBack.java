/*
 * Handles the order-check result in PayLoadingDialog's payment chain, first dismissing the message
 * dialog. On success, it copies the returned order id and the current user's name into the pending
 * payOrder and starts payment. On failure, it shows the server message, or a fixed text when that
 * is empty, and reports result 3 to the caller's callback.
 */
package com.seltemex.layout.dialog2;

import android.text.TextUtils;

import com.seltemex.layout.bean.response.DeepCreateResponse;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.user.UserSession;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class DeepCreateCallBack implements ActionCallBack {

    final PayLoadingDialog dialog;

    DeepCreateCallBack(PayLoadingDialog payLoadingDialog) {
        this.dialog = payLoadingDialog;
        // Never runs; keeps a reference to the patch loader class.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override // com.seltemex.layout.callback.function.ActionCallBack
    public void onActionResult(int result, Object object) {
        DialogManager2.getInstance().dismissMessageDialog();
        if (result == 1) {
            DeepCreateResponse payCheckResult = (DeepCreateResponse) object;
            this.dialog.payOrder.setOrder(payCheckResult.getOrderid());
            this.dialog.payOrder.setUserName(UserSession.getUserInfo().getUserName());
            this.dialog.startPay();
            return;
        }
        // On failure the object is cast to the error message String; null or empty falls back to
        // the fixed text.
        String msg = (String) object;
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(this.dialog.mContext, "(云游)聚合下单异常，请稍后重试！", 0);
        } else {
            ToastUtils.showToast(this.dialog.mContext, msg, 0);
        }
        this.dialog.resultCallBack.onActionResult(3, null);
    }
}
