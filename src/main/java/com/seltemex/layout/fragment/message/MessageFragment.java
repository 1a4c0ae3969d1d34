/*
 * Shows the user's paged message list with pull-to-refresh, load-more and a "read all" action.
 * Views are resolved by name through ReflectResource in onCreateView. Refresh and load-more each
 * start a MessageListLoader for page pageNum of size pageSize. MessageListCallback then appends
 * the results, advances pageNum and clears hasMore once the server total is reached. Only the
 * latest list request is kept: any earlier one is cancelled before a new one starts. The read-all
 * click submits an OperationTask whose result goes to ReadAllCallback, and a tapped item opens
 * MessageDetailFragment in the host activity.
 */
package com.seltemex.layout.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.MessageListLoader;
import com.seltemex.layout.account.OperationTask;
import com.seltemex.layout.adapter.MessageAdapter;
import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.base.BaseFragment;
import com.seltemex.layout.bean.MessageInfoBean;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.widget.refresh.OnRefreshListener;
import com.seltemex.layout.widget.refresh.PullToRefreshLayout;
import com.seltemex.layout.widget.refresh.PullableListView;
import com.seltemex.layout.widget.refresh.PullableRelativeLayout;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

public class MessageFragment extends BaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener,OnRefreshListener {

	private View mContentView;
	private RelativeLayout titleLayout;
	private ImageView backButton;
	private TextView titleView;
	/**
	 * Fields without private are read and changed by MessageListCallback and ReadAllCallback when
	 * results arrive.
	 */
	TextView readAllView;
	PullToRefreshLayout refreshLayout;
	PullableRelativeLayout contentLayout;
	PullableListView listView;
	MessageAdapter adapter;
	ArrayList<MessageInfoBean> messages;
	/**
	 * 1-based page to request next. The list callback increments it after each successful load,
	 * and refresh resets it to 1.
	 */
	int pageNum;
	private int pageSize;
	/**
	 * Cleared once the loaded count reaches the server total; after that, onLoadMore does nothing
	 * until a refresh sets it again.
	 */
	boolean hasMore;
	private ActionCallBack listCallback;
	private MessageListLoader listRequest;
	private ActionCallBack readAllCallback;
	private OperationTask readAllRequest;

	public MessageFragment() {
		super();
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		// Same starting paging values as initData, so a new instance begins at page 1 with 30
		// items per page.
		pageNum=1;
		pageSize=30;
		hasMore=true;
	}

	private void initData(){
		pageNum=1;
		pageSize=30;
		hasMore=true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels any pending list request when the fragment is destroyed.
		if(listRequest!=null){
			listRequest.cancelTask();
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == readAllView.getId()){
			// Cancels the previous read-all request so that only the newest one is running.
			if(readAllRequest!=null){
				readAllRequest.cancelTask();
			}
			readAllRequest=new OperationTask(getContext());
			readAllRequest.submit(readAllCallback);
		}else if(v.getId()==backButton.getId()&&getActivity()!=null){
			getActivity().onBackPressed();
		}
	}

	private void initListener() {
		readAllView.setOnClickListener(this);
		backButton.setOnClickListener(this);
		refreshLayout.setOnRefreshListener(this);
		// Both callbacks hold this fragment and read its fields only when a result arrives.
		listCallback = new MessageListCallback(this);
		readAllCallback = new ReadAllCallback(this);
	}

	private void initView() {
		contentLayout = (PullableRelativeLayout) ReflectResource.getInstance(getActivity())
				.getWidgetView(mContentView, "tianmu_id_layout_content_refresh");
		listView = (PullableListView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_lv_account_main_message_list");
		// Load-more starts enabled; MessageListCallback turns it off when every message is loaded.
		listView.setCanLoadMore(true);
		refreshLayout = (PullToRefreshLayout) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_view_account_main_message_pull");
		// The adapter is created in onCreateView before initView runs, so it is non-null here.
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		backButton = (ImageView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_iv_account_main_message_back");
		titleView = (TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_message_title");
		readAllView = (TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_message_readall");
		titleLayout = (RelativeLayout) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_rlay_account_main_message_titlebody");

		listView.setSelector(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_sel_hd_item"));
		backButton.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_background_user_center_back"));
		titleLayout.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_background_user_center_title"));
		backButton.setImageDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_ic_back"));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opens the tapped message's detail as a child fragment; the cast assumes the host is a
		// UserCenter$TransPluginActivity.
		if(messages!=null && messages.get(position)!=null){
			MessageInfoBean bean = messages.get(position);
			MessageDetailFragment detailFragment = new MessageDetailFragment(bean);
			UserCenter$TransPluginActivity mActivity = (UserCenter$TransPluginActivity) getActivity();
			mActivity.goChildFragmentForword(detailFragment);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContentView=ReflectResource.getInstance(getActivity()).getLayoutView("tianmu_layout_fragment_message");
		// A new empty list is made each time the view is created. The adapter is given this same
		// list, which the callbacks fill.
		messages=new ArrayList<MessageInfoBean>();
		adapter=new MessageAdapter(getContext(), messages);

		initView();
		initListener();
		initData();
		// Drops any request left from an earlier view, so initData2 sees listRequest as null and
		// can auto-refresh again.
		if(listRequest!=null){
			listRequest.cancelTask();
			listRequest=null;
		}

		return mContentView;
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
		// isAdded keeps getContext from being used after detach, and hasMore stops requests past
		// the last page.
		if(isAdded() && hasMore){
			if(listRequest!=null){
				listRequest.cancelTask();
			}
			listRequest=new MessageListLoader(getContext());
			listRequest.loadList(pageNum,pageSize,listCallback);
		}
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		if(isAdded()){
			// A refresh restarts paging at page 1 and re-enables load-more. The callback clears
			// the old items because the refresh layout then reports state 2.
			pageNum=1;
			hasMore=true;
			listView.setCanLoadMore(true);
			// Hides any earlier no-data or error view while the refresh runs.
			contentLayout.showDataView();
			if(listRequest!=null){
				listRequest.cancelTask();
			}
			listRequest=new MessageListLoader(getContext());
			listRequest.loadList(pageNum,pageSize,listCallback);
		}
	}

	@Override
	public void initData2() {
		// Triggers the automatic refresh only while no list request exists and the views are
		// built; once a request exists, later calls leave the list as it is.
		if(listRequest==null && refreshLayout!=null){
			refreshLayout.autoRefresh();
		}
	}

}
