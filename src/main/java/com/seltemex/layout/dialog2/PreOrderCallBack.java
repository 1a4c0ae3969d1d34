/*
 * Final step of PayLoadingDialog's payment chain, handling the PayOrderTask result. On success, it
 * reports 1 to the caller and opens the pay dialog with the returned PreOrderInfo. Otherwise it
 * dismisses the loading dialog, restores the float window, shows a toast and reports 3.
 */
package com.seltemex.layout.dialog2;

import android.app.Activity;

import com.seltemex.layout.bean.PreOrderInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.ActivityLauncher;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.control.FloatWindowManager;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class PreOrderCallBack implements ActionCallBack {

    final PayLoadingDialog dialog;

    PreOrderCallBack(PayLoadingDialog payLoadingDialog) {
        this.dialog = payLoadingDialog;
        // Never runs; keeps a reference to the patch loader class.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override // com.seltemex.layout.callback.function.ActionCallBack
    public void onActionResult(int result, Object object) {
        if (result == 1) {
            // Success is reported to the caller before the pay dialog is launched.
            this.dialog.resultCallBack.onActionResult(1, null);
            // The cast requires the dialog's context to be an Activity.
            ActivityLauncher.startPayDialog((Activity) this.dialog.mContext, (PreOrderInfo) object);
            return;
        }
        DialogManager2.getInstance().dismissPayLoadingDialog();
        FloatWindowManager.getInstance().resumeFloat(this.dialog.mContext);
        ToastUtils.showToast(this.dialog.mContext, "(云游)支付过程异常（下单失败）， 请稍后重试", 0);
        this.dialog.resultCallBack.onActionResult(3, null);
    }
}
