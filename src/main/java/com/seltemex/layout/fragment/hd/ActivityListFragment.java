/*
 * Shows a paged, pull-to-refresh list of activities whose items open their H5 link in an
 * ActivityWebFragment. onCreateView builds the list and adapter, binds the views and creates
 * ActivityListCallBack. The first load waits until initData2 is called through ActivityTabPage.
 * Refresh and load-more both start an HdListPresenter with pageIndex and pageSize, and the
 * callback writes back to hdList, pageIndex and hasMore.
 */
package com.seltemex.layout.fragment.hd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.HdListPresenter;
import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.adapter.HDInfoAdapter;
import com.seltemex.layout.base.BaseFragment;
import com.seltemex.layout.bean.HDInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.widget.refresh.OnRefreshListener;
import com.seltemex.layout.widget.refresh.PullToRefreshLayout;
import com.seltemex.layout.widget.refresh.PullableListView;
import com.seltemex.layout.widget.refresh.PullableRelativeLayout;

import java.util.ArrayList;

public class ActivityListFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnRefreshListener {

    // 数据列表显示，下拉刷新控件
    PullableListView listView;
    PullToRefreshLayout refreshLayout;
    PullableRelativeLayout contentLayout;

    // 活动列表数据及适配器
    ArrayList<HDInfo> hdList;
    private HDInfoAdapter adapter;
    /**
     * Holds the last request started; it stays set after loading, which initData2 uses to tell
     * whether a load has already begun.
     */
    private HdListPresenter requestTask;
    private ActionCallBack requestCallback;

    private View mContentView;

    /**
     * Next page to request, advanced by ActivityListCallBack after each code 1 result.
     */
    int pageIndex = 1;
    private int pageSize = 30;
    boolean hasMore = true;


    private void initCallback() {
        requestCallback = new ActivityListCallBack(this);
    }

    /**
     * Must run before initView, because it creates hdList and the adapter that initView attaches
     * to the list.
     */
    private void initData() {
        // 初始化数据
        pageIndex = 1;
        pageSize = 30;
        hasMore = true;
        hdList = new ArrayList<>();
        adapter = new HDInfoAdapter(getActivity(), hdList);

    }

    private void initListener() {
        // 添加下拉刷新控件刷新回调
        refreshLayout.setOnRefreshListener(this);
    }

    private void initView() {
        listView = (PullableListView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_lv_hd");
        listView.setCanLoadMore(true);
        listView.setSelector(ReflectResource.getInstance(getActivity()).getDrawable("tianmu_drawable_sel_hd_item"));
        contentLayout = (PullableRelativeLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_layout_content_refresh");
        refreshLayout = (PullToRefreshLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_yl_game_refresh");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void initData2() {
        // Loads only the first time: once requestTask is set, or before the views exist, the call
        // does nothing.
        if (requestTask == null && refreshLayout != null) {
            // 获取数据
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = ReflectResource.getInstance(getActivity()).getLayoutView("tianmu_layout_fragment_huodong_home");
        initData();
        initView();
        initListener();
        initCallback();
        return mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending request when the fragment is destroyed.
        if (requestTask != null) {
            requestTask.cancelTask();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The position indexes straight into hdList, and the host activity must be a
        // UserCenter$TransPluginActivity for the navigation cast.
        String url = hdList.get(arg2).getH5link();
        ActivityWebFragment activityDetailFragment = new ActivityWebFragment(url);
        ((UserCenter$TransPluginActivity)getActivity()).goChildFragmentForword(activityDetailFragment);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // 加载下一页数据
        if (!isAdded() || !hasMore) {
            return;
        }
        // Cancelling the earlier request keeps a single presenter active in requestTask.
        if (requestTask != null) {
            requestTask.cancelTask();
        }
        requestTask = new HdListPresenter(getActivity());
        requestTask.loadHdList(pageIndex, pageSize, requestCallback);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // 重新加载数据
        if (!isAdded()) {
            return;
        }
        // Restarts at page 1, re-enables load-more and shows the data view before requesting,
        // undoing any end-of-list or empty state left by earlier loads.
        pageIndex = 1;
        hasMore = true;
        listView.setCanLoadMore(true);
        contentLayout.showDataView();
        if (requestTask != null) {
            requestTask.cancelTask();
        }
        requestTask = new HdListPresenter(getActivity());
        requestTask.loadHdList(pageIndex, pageSize, requestCallback);
    }
}
