/*
 * Shows a paged, pull-to-refresh list of gifts and opens a GiftInfoFragment for a tapped item.
 * onCreateView creates the gifts list and adapter before initView so the list view receives the
 * adapter, then wires listeners and resets paging. Loading is lazy: initData2 triggers an auto
 * refresh only if no request exists yet. onRefresh and onLoadMore each start a GiftListTask, whose
 * result GiftListCallback merges back into gifts, pageNum and hasMore. One request is kept in
 * loadRequest, and starting another cancels it.
 */
package com.seltemex.layout.fragment.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.GiftListTask;
import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.adapter.GameGiftAdapter;
import com.seltemex.layout.base.BaseFragment;
import com.seltemex.layout.bean.GameGift;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.widget.refresh.OnRefreshListener;
import com.seltemex.layout.widget.refresh.PullToRefreshLayout;
import com.seltemex.layout.widget.refresh.PullableListView;
import com.seltemex.layout.widget.refresh.PullableRelativeLayout;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

@SuppressWarnings("all")
public class GiftListFragment extends BaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener,OnRefreshListener{

    private View mContentView;

    /**
     * The same list instance the adapter was built with; GiftListCallback clears it, appends to it
     * and hands it back to the adapter.
     */
    ArrayList<GameGift> gifts;
    GameGiftAdapter giftAdapter;
    PullableListView listView;
    PullableRelativeLayout stateLayout;
    PullToRefreshLayout refreshLayout;

    private GiftListTask loadRequest;
    private ActionCallBack loadCallback;


    /**
     * Next page to request, starting at 1; GiftListCallback increments it after each successful
     * page.
     */
    int pageNum=1;
    private int pageSize=30;
    /**
     * Cleared by GiftListCallback once the list reaches the reported total; while it is false,
     * onLoadMore sends nothing.
     */
    boolean hasMore=true;

    private ImageView backButton;
    private RelativeLayout titleLayout;
    private TextView titleText;
    private TextView giftMyButton;

    public GiftListFragment(){
        // 从不执行，仅引用 AntilazyLoad 类
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    private void  initData(){
        pageNum=1;
        pageSize=30;
        hasMore=true;
    }

    private void  initListener(){
        giftMyButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        loadCallback=new GiftListCallback(this);
    }

    private void initView(){
        stateLayout= ((PullableRelativeLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_layout_content_refresh"));
        listView= ((PullableListView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_lv_gift_main_list_list"));
        listView.setCanLoadMore(true);
        refreshLayout= ((PullToRefreshLayout) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_view_gift_main_list_pull"));
        // giftAdapter must already exist here, which onCreateView ensures by creating it before
        // initView.
        listView.setAdapter(giftAdapter);
        listView.setOnItemClickListener(this);

        backButton=(ImageView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_iv_gift_main_list_back");
        titleText=(TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_tv_gift_main_list_title");
        giftMyButton=(TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_tv_gift_main_list_giftmy");
        titleLayout=(RelativeLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView,"tianmu_id_rlay_gift_main_list_titlebody");

        listView.setSelector(ReflectResource.getInstance(getContext())
                .getDrawable("tianmu_drawable_sel_hd_item"));


        backButton.setBackgroundDrawable(ReflectResource.getInstance(getContext())
                .getDrawable("tianmu_drawable_background_user_center_back"));
        titleLayout.setBackgroundDrawable(ReflectResource.getInstance(getContext())
                .getDrawable("tianmu_drawable_background_user_center_title"));

        backButton.setImageDrawable(ReflectResource.getInstance(getContext()).
                getDrawable("tianmu_drawable_ic_back"));
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==giftMyButton.getId()){
            MyGiftFragment myGiftFragment=new MyGiftFragment();
            ((UserCenter$TransPluginActivity)getActivity()).goChildFragmentForword(myGiftFragment);
        }else if(view.getId()==backButton.getId()&&getActivity()!=null){
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Mode 1 makes the opened detail page show the my-gifts entry.
        if(gifts!=null&&gifts.get(position)!=null){
            GameGift gameGift=gifts.get(position);
            GiftInfoFragment giftInfoFragment=new GiftInfoFragment(gameGift,1);
            ((UserCenter$TransPluginActivity)getActivity()).goChildFragmentForword(giftInfoFragment);
        }
    }

    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        // Does nothing once the fragment is detached, since the task is built from its context.
        if(!isAdded())
            return;
        // Each load-more requests the current pageNum, which the previous successful page already
        // advanced.
        if(hasMore){
            if(loadRequest!=null)
                loadRequest.cancelRequest();
            loadRequest=new GiftListTask(getContext());
            loadRequest.loadGiftList(pageNum,pageSize,loadCallback);
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {
        if(!isAdded())
            return;
        // A refresh resets paging to page 1 and re-enables load-more before requesting, so the
        // callback can clear and refill the list from the start.
        pageNum=1;
        hasMore=true;
        listView.setCanLoadMore(true);
        stateLayout.showDataView();
        if(loadRequest!=null)
            loadRequest.cancelRequest();
        loadRequest=new GiftListTask(getContext());
        loadRequest.loadGiftList(pageNum,pageSize,loadCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance){
        mContentView=ReflectResource.getInstance(getActivity()).getLayoutView("tianmu_layout_fragment_gift");
        gifts=new ArrayList<>();
        giftAdapter=new GameGiftAdapter(getContext(),gifts);
        initView();
        initListener();
        initData();
        return mContentView;
    }

    @Override
    public void initData2() {
        // Starts the first load only once, because loadRequest is never reset to null afterward,
        // so later calls do nothing.
        if(loadRequest==null&&refreshLayout!=null)
            refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadRequest!=null)
            loadRequest.cancelRequest();
    }
}
