/*
 * Shows the signed-in user's top-up records as a paged list with pull-down refresh and pull-up
 * load-more. Both gestures cancel any PayRecordPresenter that is running and ask for page
 * pageIndex of pageSize rows. PayRecordCallback appends the rows, advances pageIndex and clears
 * hasMore once the total is reached. Refresh starts again from page 1, while load-more is ignored
 * once hasMore is false.
 */
package com.seltemex.layout.account2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.PayRecordPresenter;
import com.seltemex.layout.adapter.PayRecordAdapter;
import com.seltemex.layout.bean.PayRecord;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.user.UserSession;
import com.seltemex.layout.widget.refresh.OnRefreshListener;
import com.seltemex.layout.widget.refresh.PullToRefreshLayout;
import com.seltemex.layout.widget.refresh.PullableListView;
import com.seltemex.layout.widget.refresh.PullableRelativeLayout;

import java.util.ArrayList;

/**
 * 充值记录
 */

public class PayRecordFragment extends Fragment implements OnRefreshListener {

    /**
     * Rows shown by the adapter; PayRecordCallback clears the list on refresh and appends each
     * page to it.
     */
    ArrayList<PayRecord> records;
    //当前页
    int pageIndex;
    //每页条数
    private int pageSize;
    //是否还有更多数据
    boolean hasMore;

    private PayRecordAdapter recordAdapter;

    private View mContentView;
    private PayRecordPresenter recordTask;
    private ActionCallBack recordCallback;

    /**
     * 刷新内容Layout
     */
    PullableRelativeLayout contentLayout;

    /**
     * 上拉、下拉刷新整体布局
     */
    PullToRefreshLayout refreshLayout;

    /**
     * 充值记录列表
     */
    PullableListView recordListView;

    /**
     * 标题布局
     */
    private View titleBar;
    private ImageView backButton;
    private TextView titleText;
    private ImageView rightIcon;

    public PayRecordFragment() {
        // Defaults for a new instance. initData sets the same values again each time the view is
        // created, so a recreated view also starts from page 1.
        pageIndex = 1;
        pageSize = 30;
        hasMore = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = ReflectResource.getInstance(getActivity()).getLayoutView("tianmu_layout_fragment_account_pay_record");
        // Order matters: initData builds records and the adapter that initView attaches, and
        // initView finds refreshLayout and backButton, which initListener needs. recordCallback is
        // created before autoRefresh, because the load it starts passes that callback on.
        initData();
        initView();
        initListener();
        initCallback();
        //进入界面后加载
        refreshLayout.autoRefresh();
        return mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除任务引用
        if (recordTask != null) {
            recordTask.cancelTask();
        }
    }

    /**
     * 充值记录界面数据回调方法实现类
     */
    private void initCallback() {
        recordCallback = new PayRecordCallback(this);
    }

    private void initData() {
        pageIndex = 1;
        pageSize = 30;
        hasMore = true;
        records =  new ArrayList<>();
        recordAdapter = new PayRecordAdapter(records, getActivity());
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        backButton.setOnClickListener(new PayRecordBackListener(this));

    }

    private void initView() {
        //列表数据
        recordListView = (PullableListView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_listview");
        //设置上拉加载
        recordListView.setCanLoadMore(true);
        recordListView.setAdapter(recordAdapter);
        refreshLayout = (PullToRefreshLayout) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_yl_list_refresh");
        contentLayout = (PullableRelativeLayout) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_layout_content_refresh");

        titleBar = ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_title_bar_float");
        backButton = (ImageView) ReflectResource.getInstance(getActivity()).getWidgetView(titleBar, "tianmu_id_iv_back");
        titleText = (TextView) ReflectResource.getInstance(getActivity()).getWidgetView(titleBar, "tianmu_id_tv_title");
        rightIcon = (ImageView) ReflectResource.getInstance(getActivity()).getWidgetView(titleBar, "tianmu_id_iv_right_icon");


        titleBar.setBackgroundDrawable(ReflectResource.getInstance(getActivity()).getDrawable("tianmu_drawable_background_user_center_title"));
        backButton.setImageDrawable(ReflectResource.getInstance(getActivity()).getDrawable("tianmu_drawable_ic_back"));
        titleText.setText("充值记录");
        rightIcon.setImageDrawable(ReflectResource.getInstance(getActivity()).getDrawable("tianmu_drawable_ic_detail"));
        backButton.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        if (isAdded()) {
            // Paging state is reset before the request, so a refresh after the last page turns
            // paging back on; PayRecordCallback turns it off again when the total is reached.
            pageIndex = 1;
            hasMore = true;
            recordListView.setCanLoadMore(true);
            if (recordTask != null) {
                recordTask.cancelTask();
            }
            recordTask = new PayRecordPresenter(getActivity());
            recordTask.loadPayRecords(UserSession.getUserInfo().getUserName(), pageIndex, pageSize, recordCallback);
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        if (isAdded()) {
            // After the last page hasMore stays false until the next refresh, so further pulls
            // send no request.
            if (hasMore) {
                if (recordTask != null) {
                    recordTask.cancelTask();
                }
                // The request uses the pageIndex that the previous successful result advanced,
                // e.g. 2 after the first page.
                recordTask = new PayRecordPresenter(getActivity());
                //拉取充值列表
                recordTask.loadPayRecords(UserSession.getUserInfo().getUserName(), pageIndex, pageSize, recordCallback);
            }
        }
    }
}
