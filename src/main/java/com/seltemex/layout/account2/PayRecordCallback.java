/*
 * Handles each page of top-up records for PayRecordFragment, for both pull-down refresh and
 * pull-up load-more, and tells them apart by refreshLayout.getState(). It updates the fragment's
 * records, pageIndex and hasMore, so the next onLoadMore asks for the following page. It then ends
 * whichever gesture is running with a success or failure status.
 */
package com.seltemex.layout.account2;

import com.seltemex.layout.adapter.PayRecordAdapter;
import com.seltemex.layout.bean.PayRecord;
import com.seltemex.layout.bean.PayRecordList;
import com.seltemex.layout.callback.function.ActionCallBack;

import java.util.ArrayList;

class PayRecordCallback implements ActionCallBack{
    final PayRecordFragment fragment;

    PayRecordCallback(PayRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionResult(int code, Object message) {
        //状态2为下拉刷新中
        if (fragment.refreshLayout.getState() == 2) {
            fragment.records.clear();
            ((PayRecordAdapter) fragment.recordListView.getAdapter()).notifyDataSetChanged();
        }
        if (code == 1) {
            //无数据，则直接显示无数据页面
            if (message == null) {
                if (fragment.refreshLayout.getState() == 2) {
                    fragment.refreshLayout.refreshFinish(0);
                }
                fragment.refreshLayout.loadmoreFinish(0);
                //如果列表无数据，则将其显示至无数据界面
                fragment.contentLayout.showNoDataView();

            } else {
                // The page counter moves on after any non-null success, including an empty page;
                // failures leave it as it was, so a retry asks for the same page again.
                fragment.pageIndex++;
                PayRecordList recordList = (PayRecordList) message;
                ArrayList<PayRecord> data = recordList.getList();
                //列表不为空时
                if (data != null && data.size() > 0) {
                    // Paging stops once the list reaches the reported total. Example with a total
                    // of 65 and a page size of 30: 0+30 and 30+30 are both below 65, and the third
                    // page gives 60+5=65, so hasMore becomes false and pull-up is switched off.
                    if (fragment.records.size() + data.size() >= recordList.getTotal()) {
                        fragment.hasMore = false;
                        fragment.recordListView.setCanLoadMore(false);
                    }
                    fragment.records.addAll(data);
                    ((PayRecordAdapter) fragment.recordListView.getAdapter()).notifyDataSetChanged();
                } else {
                    // An empty page stops paging only when the rows already held reach the total.
                    if (fragment.records.size() >= recordList.getTotal()) {
                        fragment.hasMore = false;
                        fragment.recordListView.setCanLoadMore(false);
                    }
                }
                if (fragment.refreshLayout.getState() == 2) {
                    fragment.refreshLayout.refreshFinish(0);
                }
                fragment.refreshLayout.loadmoreFinish(0);
                fragment.contentLayout.showDataView();
            }
        } else {
            if (fragment.refreshLayout.getState() == 2) {
                fragment.refreshLayout.refreshFinish(1, (String) message);
                //如果请求失败，则将其显示至错误界面
                fragment.contentLayout.showErrDataView();
            } else {
                // A failed load-more keeps the rows already shown and only ends the pull-up with
                // status 1.
                fragment.refreshLayout.loadmoreFinish(1);
            }
        }
    }
}
