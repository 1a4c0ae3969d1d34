/*
 * Handles the result of redeeming a voucher code from VoucherFragment. The progress dialog is
 * dismissed on every outcome. Only resultCode 1 shows a success toast and calls autoRefresh,
 * reloading the list as onCreateView does at first. Failures just close the dialog.
 */
package com.seltemex.layout.account2;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class VoucherExchangeCallback implements ActionCallBack {
   final VoucherFragment fragment;

   VoucherExchangeCallback(VoucherFragment fragment) {
      this.fragment = fragment;
      if (Boolean.FALSE) {
         System.out.println(AntilazyLoad.class);
      }
   }

   public void onActionResult(int resultCode, Object data) {
      DialogManager2.getInstance().dismissMessageDialog();
      if(resultCode == 1) {
         ToastUtils.showToast("兑换成功", this.fragment.getActivity());
         this.fragment.refreshLayout.autoRefresh();
      }

   }
}
