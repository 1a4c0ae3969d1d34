/*
 * Applies the result of an HdListPresenter page request to ActivityListFragment, updating hdList,
 * the paging fields, the load-more switch, the refresh layout and the content state view.
 */
package com.seltemex.layout.fragment.hd;

import com.seltemex.layout.adapter.HDInfoAdapter;
import com.seltemex.layout.bean.HDInfo;
import com.seltemex.layout.bean.HDList;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.PointCallbackManager;

import java.util.ArrayList;

class ActivityListCallBack implements ActionCallBack {
    final ActivityListFragment myigm;

    ActivityListCallBack(ActivityListFragment b) {
        myigm = b;
    }

    @Override
    public void onActionResult(int resultCode, Object object) {
        // In state 2 the list is cleared first so the new page replaces the old items; with any
        // other code the error view is then shown over an empty list.
        if (myigm.refreshLayout.getState() == 2) {
            myigm.hdList.clear();
            ((HDInfoAdapter) myigm.listView.getAdapter()).notifyDataSetChanged();
        }
        if (resultCode == 1) {
            myigm.pageIndex++;
            HDList list = (HDList) object;
            ArrayList<HDInfo> datas = list.getData();
            if (datas != null && datas.size() > 0) {
                // Stops paging once the loaded items reach the server total: with 30 shown, 12 new
                // and a total of 42, 30 + 12 >= 42, so load-more is turned off.
                if (myigm.hdList.size() + datas.size() >= list.getTotal()) {
                    // 已经加载完所有数据了
                    myigm.hasMore = false;
                    myigm.listView.setCanLoadMore(false);
                }
                myigm.hdList.addAll(datas);
                ((HDInfoAdapter) myigm.listView.getAdapter()).notifyDataSetChanged();
            } else if (myigm.hdList.size() >= list.getTotal()) {
                // 已经加载完所有数据了
                myigm.hasMore = false;
                myigm.listView.setCanLoadMore(false);
            }

            if (myigm.refreshLayout.getState() == 2) {
                myigm.refreshLayout.refreshFinish(0);
                // Only a code 1 result in state 2 calls updateSecond(false) on
                // PointCallbackManager; load-more results do not.
                PointCallbackManager.getInstance().updateSecond(false);
            } else {
                myigm.refreshLayout.loadmoreFinish(0);
            }

            if (myigm.hdList == null || myigm.hdList.size() == 0) {
                myigm.contentLayout.showNoDataView();
            } else {
                myigm.contentLayout.showDataView();
            }

        } else {
            if (myigm.refreshLayout.getState() == 2) {
                myigm.refreshLayout.refreshFinish(1, (String)object);
                myigm.contentLayout.showErrDataView();
            } else {
                myigm.refreshLayout.loadmoreFinish(1);
            }
        }
    }
}
