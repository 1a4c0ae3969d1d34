/*
 * Applies the result of a voucher list query to VoucherFragment. The list is emptied and the
 * adapter notified before the result is checked, so a failed query leaves an empty list. On
 * resultCode 1 the returned ArrayList, which may be null or empty, is copied in. Both refresh and
 * load-more then finish with code 0, and the data or no-data view is shown. On failure, refresh
 * state 2 finishes with code 1 and the error view; any other state finishes load-more with code 1.
 */
package com.seltemex.layout.account2;

import com.seltemex.layout.adapter.VoucherListAdapter;
import com.seltemex.layout.bean.PayVoucher;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

class VoucherQueryCallback implements ActionCallBack {
   final VoucherFragment fragment;

   VoucherQueryCallback(VoucherFragment fragment) {
      this.fragment = fragment;
      if (Boolean.FALSE) {
         System.out.println(AntilazyLoad.class);
      }
   }

   public void onActionResult(int resultCode, Object data) {
      this.fragment.vouchers.clear();
      ((VoucherListAdapter)this.fragment.listView.getAdapter()).notifyDataSetChanged();
      if(resultCode == 1) {
         ArrayList<PayVoucher> list = (ArrayList)data;
         if(list != null && list.size() > 0) {
            this.fragment.vouchers.addAll(list);
            ((VoucherListAdapter)this.fragment.listView.getAdapter()).notifyDataSetChanged();
         }

         this.fragment.refreshLayout.refreshFinish(0);
         this.fragment.refreshLayout.loadmoreFinish(0);
         if(list != null && list.size() != 0) {
            this.fragment.contentLayout.showDataView();
         } else {
            this.fragment.contentLayout.showNoDataView();
         }
      } else if(this.fragment.refreshLayout.getState() == 2) {
         // On failure data is cast to String for the message, so the loader must pass a String or
         // null there.
         this.fragment.refreshLayout.refreshFinish(1, (String)data);
         this.fragment.contentLayout.showErrDataView();
      } else {
         this.fragment.refreshLayout.loadmoreFinish(1);
      }

   }
}
