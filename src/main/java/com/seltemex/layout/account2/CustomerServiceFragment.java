/*
 * Shows the customer-service page: a list of common questions, a grid of contact channels and the
 * service hours, all inside a pull-to-refresh layout. Each pull-down refresh cancels any
 * FaqPresenter that is running and starts a new load for the current user. CustomerListCallback
 * writes that result into the lists, adapters and views held here as package-level fields.
 * ScrollHeightListener and ScrollToTopTask also reach into scrollView to move the scroll position
 * when FAQ heights change or a new list arrives.
 */
package com.seltemex.layout.account2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.FaqPresenter;
import com.seltemex.layout.adapter.CustomerQaAdapter;
import com.seltemex.layout.adapter.ServiceContactAdapter;
import com.seltemex.layout.bean.CusContactWay;
import com.seltemex.layout.bean.CusQaInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.user.UserSession;
import com.seltemex.layout.widget.NoScrollGridview;
import com.seltemex.layout.widget.NoScrollListView;
import com.seltemex.layout.widget.refresh.OnRefreshListener;
import com.seltemex.layout.widget.refresh.PullToRefreshLayout;
import com.seltemex.layout.widget.refresh.PullableLinearLayout;
import com.seltemex.layout.widget.refresh.PullableScrollView;

import java.util.ArrayList;

/**
 * 客服相关内容
 */

public class CustomerServiceFragment extends Fragment implements OnRefreshListener {
    private CustomerQaAdapter qaAdapter;
    /**
     * Backing list for the FAQ adapter; CustomerListCallback clears and refills it, then notifies
     * the adapter.
     */
    ArrayList<CusQaInfo> qaList;
    private ServiceContactAdapter contactAdapter;
    /**
     * Backing list for the contact grid, which CustomerListCallback clears and refills the same
     * way.
     */
    ArrayList<CusContactWay> contactWays;

    private View mContentView;
    private FaqPresenter customerTask;
    private ActionCallBack listCallback;
    /**
     * 上拉、下拉刷新整体布局
     */
    PullToRefreshLayout refreshLayout;
    PullableScrollView scrollView;
    /**
     * Scrolls scrollView back to the top; CustomerListCallback posts it 200 ms after a successful
     * non-null load.
     */
    Runnable scrollToTopTask;
    /**
     * 刷新内容Layout
     */
    PullableLinearLayout contentLayout;
    /**
     * 常见问题
     */
    NoScrollListView qaListView;
    /**
     * 联系渠道
     */
    NoScrollGridview serviceGrid;
    /**
     * 工作时间
     */
    TextView serviceTimeText;
    /**
     * 底部联系界面
     */
    private RelativeLayout linkLayout;

    /**
     * 标题
     */
    private View titleBar;
    private ImageView backButton;
    private TextView titleText;
    private ImageView rightIcon;

    public CustomerServiceFragment() {
    }

    /**
     * Fragment标准操作，加载布局资源，初始化页面功能
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = ReflectResource.getInstance(getActivity()).getLayoutView("tianmu_layout_fragment_account_customer");
        // Order matters. initData builds the adapters that initView attaches, and initView finds
        // refreshLayout and backButton, which initListener uses. autoRefresh comes last, after
        // listCallback exists, because the load it starts hands that callback on.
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
        //任务取消，解除引用
        if (customerTask != null) {
            // Only a load started by onRefresh can be cancelled here; before the first refresh the
            // task is still null.
            customerTask.cancelTask();
        }
    }


    /**
     * 客服界面数据回调方法实现类
     */
    private void initCallback() {
        listCallback = new CustomerListCallback(this);
    }

    private void initData() {
        contactWays = new ArrayList<>();
        qaList = new ArrayList<>();
        qaAdapter = new CustomerQaAdapter(getActivity(), qaList);
        contactAdapter = new ServiceContactAdapter(getActivity(), contactWays);
        // The FAQ adapter reports height changes through ScrollHeightListener, which scrolls
        // scrollView, so scrollView must already be set when such a report comes in.
        qaAdapter.setScrollListener(new ScrollHeightListener(this));
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        backButton.setOnClickListener(new CustomerBackListener(this));
    }

    private void initView() {
        serviceGrid = (NoScrollGridview) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_gridview");
        // 0 is View.VISIBLE.
        serviceGrid.setVisibility(0);
        serviceGrid.setAdapter(contactAdapter);

        scrollView = (PullableScrollView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_scrollView1");
        scrollView.canPullUp();
        scrollToTopTask = new ScrollToTopTask(this);
        serviceTimeText = (TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_vou_work_time");
        qaListView = (NoScrollListView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_listview");
        qaListView.setAdapter(qaAdapter);
        refreshLayout = (PullToRefreshLayout) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_yl_list_refresh");
        contentLayout = (PullableLinearLayout) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_layout_content_refresh");

        linkLayout = (RelativeLayout) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_layout_link");

        linkLayout.setBackgroundDrawable(ReflectResource.getInstance(getActivity()).getDrawable("tianmu_drawable_ic_voucher_bg"));

        titleBar = ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_title_bar_float");
        backButton = (ImageView) ReflectResource.getInstance(getActivity()).getWidgetView(titleBar, "tianmu_id_iv_back");
        titleText = (TextView) ReflectResource.getInstance(getActivity()).getWidgetView(titleBar, "tianmu_id_tv_title");
        rightIcon = (ImageView) ReflectResource.getInstance(getActivity()).getWidgetView(titleBar, "tianmu_id_iv_right_icon");

        titleBar.setBackgroundDrawable(ReflectResource.getInstance(getActivity()).getDrawable("tianmu_drawable_background_user_center_title"));
        backButton.setImageDrawable(ReflectResource.getInstance(getActivity()).getDrawable("tianmu_drawable_ic_back"));
        titleText.setText("联系客服");
        rightIcon.setImageDrawable(ReflectResource.getInstance(getActivity()).getDrawable("tianmu_drawable_ic_detail"));
        backButton.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        // The right-hand icon gets a drawable but stays hidden on this page.
        rightIcon.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // isAdded stops a refresh that fires while the fragment is detached, when getActivity
        // could return null.
        if (isAdded()) {
            // Any earlier load is cancelled before a fresh FaqPresenter is made, so each refresh
            // has its own task.
            if (customerTask != null) {
                customerTask.cancelTask();
            }
            //初始化客服任务实现方法类
            customerTask = new FaqPresenter(getActivity());
            // The request uses the session user's name as its key, and the result goes to
            // listCallback.
            customerTask.loadFaq(UserSession.getUserInfo().getUserName(), listCallback);
        }
    }

    /**
     * Pull-up does nothing here, because loadFaq takes no page argument and the page is filled by
     * one request.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
    }
}
