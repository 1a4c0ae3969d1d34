/*
 * Applies the result of the customer-service load to CustomerServiceFragment. On success it
 * replaces the FAQ and contact lists, fills in the service time and switches the content between
 * the data and no-data views; on failure it shows the error view. It writes the fragment's
 * package-level fields directly, so they must be set up before any result arrives.
 */
package com.seltemex.layout.account2;

import android.os.Handler;

import com.seltemex.layout.adapter.CustomerQaAdapter;
import com.seltemex.layout.adapter.ServiceContactAdapter;
import com.seltemex.layout.bean.CusContactWay;
import com.seltemex.layout.bean.CusQaInfo;
import com.seltemex.layout.bean.CustomerList;
import com.seltemex.layout.callback.function.ActionCallBack;

import java.util.ArrayList;

class CustomerListCallback implements ActionCallBack{
    final CustomerServiceFragment fragment;

    CustomerListCallback(CustomerServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionResult(int code, Object message) {

        // Both lists are emptied and their adapters notified before the payload is read, so a null
        // payload still leaves no stale rows.
        if (code == 1) {
            fragment.qaList.clear();
            fragment.contactWays.clear();
            ((CustomerQaAdapter) fragment.qaListView.getAdapter()).notifyDataSetChanged();
            ((ServiceContactAdapter) fragment.serviceGrid.getAdapter()).notifyDataSetChanged();
            CustomerList serviceList = (CustomerList) message;
            //列表返回为空
            if (serviceList == null) {
                fragment.contentLayout.showNoDataView();

            } else {
                fragment.contentLayout.showDataView();
                ArrayList<CusQaInfo> serviceFAQ = serviceList.getServiceFAQ();
                ArrayList<CusContactWay> serviceContact = serviceList.getServiceList();
                fragment.serviceTimeText.setText(serviceList.getServiceTime());
                //常见问题处理
                if (serviceFAQ != null && serviceFAQ.size() > 0) {
                    fragment.qaList.addAll(serviceFAQ);
                    ((CustomerQaAdapter) fragment.qaListView.getAdapter()).notifyDataSetChanged();
                }
                if (serviceContact != null && serviceContact.size() > 0) {
                    fragment.contactWays.addAll(serviceContact);
                    ((ServiceContactAdapter) fragment.serviceGrid.getAdapter()).notifyDataSetChanged();
                }
                //当列表替换完毕后，将其滚动至完全显示顶部状态
                new Handler().postDelayed(fragment.scrollToTopTask, 200);
            }
            // Success ends the refresh with status 0 whether or not data came back.
            fragment.refreshLayout.refreshFinish(0);
        } else {
            // Failure passes the message, cast to String, to the refresh layout and leaves the old
            // list contents in place under the error view.
            fragment.refreshLayout.refreshFinish(1, (String) message);
            //如果请求失败，则将其显示至错误界面
            fragment.contentLayout.showErrDataView();
        }
    }
}
