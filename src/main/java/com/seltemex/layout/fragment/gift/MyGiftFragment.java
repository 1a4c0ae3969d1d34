/*
 * Shows the user's own gifts as a paged, pull-to-refresh list inside the user center host
 * activity. Views are looked up by name through ReflectResource, and MyGiftAdapter renders the
 * shared gifts list. Pages are fetched by a GiftListLoader whose results arrive in
 * MyGiftListCallBack, which replaces or appends gifts, advances pageIndex and clears hasMore, so
 * the fields it touches are package-private. Refresh restarts from page 1, load-more asks for
 * pageIndex, and only one loader is held at a time. Tapping a gift opens its GiftInfoFragment, and
 * back returns through the host activity.
 */
package com.seltemex.layout.fragment.gift;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.GiftListLoader;
import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.adapter.MyGiftAdapter;
import com.seltemex.layout.bean.GameGift;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.widget.refresh.OnRefreshListener;
import com.seltemex.layout.widget.refresh.PullToRefreshLayout;
import com.seltemex.layout.widget.refresh.PullableListView;
import com.seltemex.layout.widget.refresh.PullableRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <br><b>功能：</b>我的礼包界面<br>
 */
public class MyGiftFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnRefreshListener {

    PullToRefreshLayout refreshLayout;
    PullableListView listView;
    private ImageView backButton;
    private TextView titleText;
    private RelativeLayout titleLayout;


    private View mContentView;

    PullableRelativeLayout contentLayout;

    // 礼包列表适配器
    MyGiftAdapter adapter;
    private GiftListLoader requestTask;
    private ActionCallBack requestCallback;
    List<GameGift> gifts;
    /**
     * Next page to request; starts at 1 and is advanced by MyGiftListCallBack after each code 1
     * result.
     */
    int pageIndex = 1;
    /**
     * initData sets this to 30 before any request is made, so every load asks for 30 gifts per
     * page.
     */
    private int pageSize = 120;
    /**
     * Cleared by the callback once a page comes back empty; while false, onLoadMore does nothing.
     */
    boolean hasMore = true;

    private void initData() {
        pageIndex = 1;
        pageSize = 30;
        hasMore = true;
    }

    private void initListener() {
        backButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The callback is created here, before onCreateView triggers the first refresh, because
        // every load passes it to the loader.
        requestCallback = new MyGiftListCallBack(this);
    }

    private void initView() {
        contentLayout = (PullableRelativeLayout) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_layout_content_refresh");

        listView = (PullableListView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_lv_gift_main_my_list");
        listView.setCanLoadMore(true);

        refreshLayout = (PullToRefreshLayout) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_view_gift_main_my_pull");

        // adapter must already exist here; onCreateView creates it before calling initView.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        backButton = (ImageView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_iv_gift_main_my_back");
        titleText = (TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_tv_gift_main_my_title");
        titleLayout = (RelativeLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_rlay_gift_main_my_titlebody");

        listView.setSelector(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_sel_hd_item"));
        backButton.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_background_user_center_back"));
        titleLayout.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_background_user_center_title"));
        backButton.setImageDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_ic_back"));

    }

    @Override
    public void onClick(View arg0) {
        int id = arg0.getId();
        // Only the back button is registered with this listener, so clicks with other ids are
        // ignored.
        if (id == backButton.getId()) {
            ((UserCenter$TransPluginActivity)getActivity()).goChildFragmentBack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = ReflectResource.getInstance(getActivity()).getLayoutView("tianmu_layout_fragment_gift_my");

        // gifts is created before initView so the adapter and the callback work on the same list
        // instance.
        gifts = new ArrayList<>();
        adapter = new MyGiftAdapter(getContext(), gifts);

        initView();
        // initView must run first, since initListener attaches listeners to the views it looks up.
        initListener();
        initData();

        // 自动刷新
        refreshLayout.autoRefresh();
        return mContentView;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Items are looked up by position in gifts; a null list or a null entry ends the click
        // without navigation.
        if (gifts == null || gifts.get(arg2) == null) {
            return;
        }
        GameGift gift = gifts.get(arg2);
        // Opens the gift's detail page through the host activity, which must be a
        // UserCenter$TransPluginActivity or the cast fails.
        GiftInfoFragment giftInfoFragment = new GiftInfoFragment(gift, 2);
        ((UserCenter$TransPluginActivity)getActivity()).goChildFragmentForword(giftInfoFragment);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Nothing is loaded while the fragment is detached or after the last page has already come
        // back empty.
        if (!isAdded() || !hasMore) {
            return;
        }
        // The earlier loader is cancelled so only the latest request is held in requestTask.
        if (requestTask != null) {
            requestTask.cancelTask();
        }
        requestTask = new GiftListLoader(getContext());
        requestTask.loadGifts(pageIndex, pageSize, requestCallback);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        if (!isAdded()) {
            return;
        }
        // A refresh starts over from page 1 and re-enables load-more, which the callback may have
        // turned off.
        pageIndex = 1;
        hasMore = true;
        listView.setCanLoadMore(true);
        // Shows the data view again in case an earlier load left the empty or error view visible.
        contentLayout.showDataView();
        if (requestTask != null) {
            requestTask.cancelTask();
        }
        requestTask = new GiftListLoader(getContext());
        requestTask.loadGifts(pageIndex, pageSize, requestCallback);
    }

    @Override
    public void onDestroyView() {
        // Cancels and drops the pending load before the view goes away, since its callback writes
        // to this fragment's views.
        if (requestTask != null) {
            requestTask.cancelTask();
            requestTask = null;
        }
        super.onDestroyView();
    }
}
