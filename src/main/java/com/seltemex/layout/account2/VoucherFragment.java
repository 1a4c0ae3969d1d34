/*
 * Voucher list screen with a code field for redeeming vouchers. onCreateView runs initData,
 * initView, initListener and initCallbacks in that order, then calls autoRefresh to load the list.
 * The adapter must exist before the list view gets it, and the views must exist before listeners
 * attach. Each refresh cancels any pending VoucherListLoader and starts a new query whose result
 * reaches VoucherQueryCallback. The convert button sends the code through a SessionLoader whose
 * result reaches VoucherExchangeCallback. Both callbacks use the package-visible fields vouchers,
 * listView, refreshLayout and contentLayout.
 */
package com.seltemex.layout.account2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.SessionLoader;
import com.seltemex.layout.account.VoucherListLoader;
import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.adapter.VoucherListAdapter;
import com.seltemex.layout.bean.PayVoucher;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.ToastUtils;
import com.seltemex.layout.user.UserSession;
import com.seltemex.layout.widget.plugin.YLEditText;
import com.seltemex.layout.widget.refresh.OnRefreshListener;
import com.seltemex.layout.widget.refresh.PullToRefreshLayout;
import com.seltemex.layout.widget.refresh.PullableListView;
import com.seltemex.layout.widget.refresh.PullableRelativeLayout;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

public class VoucherFragment extends Fragment implements View.OnClickListener, OnRefreshListener {

    private View mContentView;
    PullableListView listView;
    PullToRefreshLayout refreshLayout;
    PullableRelativeLayout contentLayout;
    private VoucherListLoader queryRequest;
    private YLEditText codeInput;
    private ImageView rightButton;
    private View titleBar;
    private ImageView backButton;
    private TextView titleText;
    private TextView convertButton;
    /**
     * Backs the adapter; VoucherQueryCallback clears and refills it in place, so it must stay the
     * same instance the adapter was built with.
     */
    ArrayList<PayVoucher> vouchers;
    private VoucherListAdapter adapter;
    private boolean loaded = true;
    /**
     * A new convert click cancels this loader before making another, so only the latest exchange
     * is active.
     */
    private SessionLoader exchanger;

    private ActionCallBack queryCallback;
    private ActionCallBack exchangeCallback;

    public VoucherFragment() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    private void initData() {
        loaded = false;
        vouchers = new ArrayList<PayVoucher>();
        // The adapter wraps the vouchers list itself, so changes to it appear after
        // notifyDataSetChanged.
        adapter = new VoucherListAdapter(getActivity(), vouchers);
    }

    private void initView() {
        listView = (PullableListView) ReflectResource.getInstance(getActivity()).getWidgetView( mContentView, "tianmu_id_listview");
        // Load-more is off on the list, so data only arrives through pull-to-refresh.
        listView.setCanLoadMore(false);
        listView.setAdapter(adapter);
        refreshLayout = (PullToRefreshLayout) ReflectResource.getInstance(getActivity()).getWidgetView( mContentView, "tianmu_id_yl_game_refresh");
        contentLayout = (PullableRelativeLayout) ReflectResource.getInstance(getActivity()).getWidgetView( mContentView, "tianmu_id_layout_content_refresh");
        codeInput = (YLEditText) ReflectResource.getInstance(getActivity()).getWidgetView( mContentView, "tianmu_id_et_vou_code");
        convertButton = (TextView) ReflectResource.getInstance(getActivity()).getWidgetView( mContentView, "tianmu_id_tv_convert");
        titleBar = ReflectResource.getInstance(getActivity()).getWidgetView( mContentView, "tianmu_id_title_bar_float");
        backButton = (ImageView) ReflectResource.getInstance(getActivity()).getWidgetView(titleBar, "tianmu_id_iv_back");
        titleText = (TextView) ReflectResource.getInstance(getActivity()).getWidgetView( titleBar, "tianmu_id_tv_title");
        rightButton = (ImageView) ReflectResource.getInstance(getActivity()).getWidgetView( titleBar, "tianmu_id_iv_right_icon");

        codeInput.setBackgroundDrawable(ReflectResource.getInstance(getActivity()).getDrawable("tianmu_drawable_background_edit_white"));
        titleBar.setBackgroundDrawable(ReflectResource.getInstance(getActivity()).getDrawable("tianmu_drawable_background_user_center_title"));
        backButton.setImageDrawable(ReflectResource.getInstance(getActivity()).getDrawable("tianmu_drawable_ic_back"));
        titleText.setText("代金券");
        rightButton.setImageDrawable(ReflectResource.getInstance(getActivity()).getDrawable("tianmu_drawable_ic_detail"));
        backButton.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        convertButton.setOnClickListener(this);
    }

    private void initCallbacks() {
        // Each callback is created once and reused for every request of its kind.
        queryCallback = new VoucherQueryCallback(this);

        exchangeCallback = new VoucherExchangeCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContentView = ReflectResource.getInstance(getActivity()).getLayoutView(
                "tianmu_layout_fragment_vouchers");
        initData();
        initView();
        initListener();
        initCallbacks();
        // Starts a refresh at once so the list loads without a pull gesture.
        refreshLayout.autoRefresh();
        return mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // queryRequest stays null until the first refresh, so the check is needed before
        // cancelling.
        if (queryRequest != null)
            queryRequest.cancelTask();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == backButton.getId()) {
            ((UserCenter$TransPluginActivity) getActivity()).goChildFragmentBack();
        }
        if(id == rightButton.getId()) {
            // The host activity must be a UserCenter$TransPluginActivity for these casts; the
            // description opens as a child fragment.
            Fragment vouDescFragment = new VoucherDescFragment();
            ((UserCenter$TransPluginActivity ) getActivity()).goChildFragmentForword(vouDescFragment);
        }
        if(id == convertButton.getId()) {
            // An empty code shows a prompt and sends nothing. Whitespace-only input is not empty
            // to TextUtils.isEmpty, so it is sent.
            if(TextUtils.isEmpty(codeInput.getEditableText().toString())) {
                ToastUtils.showToast("请输入代金券兑换码！", getActivity());
            } else {
                // VoucherExchangeCallback dismisses this dialog whatever the result.
                DialogManager2.getInstance().showMessageDialog(getActivity(), "兑换中");
                if(exchanger != null) exchanger.cancelTask();
                exchanger = new SessionLoader(getActivity());
                exchanger.loadData(codeInput.getEditableText().toString(), exchangeCallback);
            }
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // isAdded skips a refresh that arrives while the fragment is detached, when getActivity
        // would return null.
        if(isAdded()) {
            loaded = false;
            if(queryRequest != null) queryRequest.cancelTask();
            queryRequest = new VoucherListLoader(getActivity());
            // Sends an empty first argument and the current user's name; UserSession.getUserInfo()
            // must not be null at this point.
            queryRequest.loadVouchers("", UserSession.getUserInfo().getUserName(), queryCallback);
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Finishes load-more with code 0, the same code VoucherQueryCallback uses after a
        // successful query, but only while attached and loaded is true.
        if(isAdded() && loaded) {
            refreshLayout.loadmoreFinish(0);
        }
    }
}
