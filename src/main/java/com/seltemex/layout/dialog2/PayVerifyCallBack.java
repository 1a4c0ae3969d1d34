/*
 * Handles the result of fetching the user's verification status before a payment goes ahead. On
 * success the user counts as verified when the bound phone passes the phone-number check, or when
 * the real name and identity card number are both present. A verified user continues through the
 * loading dialog's checkPay or startPay. An unverified user has the loading dialog replaced by the
 * identity verification dialog. A failed lookup closes the loading dialog, restores the floating
 * window, shows a toast and reports 3 to the payment's result callback.
 */
package com.seltemex.layout.dialog2;

import android.text.TextUtils;

import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.constant.SwitchConstants;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.control.FloatWindowManager;
import com.seltemex.layout.util.NetworkUtils;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class PayVerifyCallBack implements ActionCallBack {
    final PayLoadingDialog payManager;

    PayVerifyCallBack(PayLoadingDialog payManager) {
        this.payManager = payManager;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int result, Object data) {
        boolean isVerified = false;
        // Only result 1 carries data, which is cast to UserInfo. Any other value takes the failure
        // branch.
        if (result == 1) {
            UserInfo userInfo = (UserInfo) data;
            // Verified when a valid phone is bound or real-name data is complete
            if (!(TextUtils.isEmpty(userInfo.getBindingPhone()) || !NetworkUtils.isPhoneNumber(userInfo.getBindingPhone()))) {
                isVerified = true;
            } else if (userInfo.getVerifiedData() != null && !TextUtils.isEmpty(userInfo.getVerifiedData().getRealName()) && !TextUtils.isEmpty(userInfo.getVerifiedData().getIdentityCard())) {
                isVerified = true;
            } else {
                isVerified = false;
            }
            if (isVerified) {
                // The SwitchConstants.enabled flag decides whether the payment goes through
                // checkPay or straight to startPay.
                if (SwitchConstants.enabled) {
                    this.payManager.checkPay();
                } else {
                    this.payManager.startPay();
                }
            } else {
                // Floating views are removed and the loading dialog is closed before the
                // verification dialog opens. That dialog receives the same order and result
                // callback.
                FloatWindowManager.getInstance().removeAllViews();
                DialogManager2.getInstance().dismissPayLoadingDialog();
                DialogManager2.getInstance().showIdCardVerifyDialog(this.payManager.mContext, this.payManager.payOrder, this.payManager.resultCallBack);
            }
        } else {
            DialogManager2.getInstance().dismissPayLoadingDialog();
            FloatWindowManager.getInstance().resumeFloat(this.payManager.mContext);
            ToastUtils.showToast(this.payManager.mContext, "(青禾)支付过程异常（获取实名认证信息失败）， 请稍后重试", 0);
            // Reports 3 to the caller only after the dialog has been closed, the float restored
            // and the toast shown.
            this.payManager.resultCallBack.onActionResult(3, null);
        }
    }
}
