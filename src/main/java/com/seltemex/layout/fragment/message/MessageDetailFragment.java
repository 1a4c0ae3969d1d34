/*
 * Shows one message's full text. The fragment is built with a MessageInfoBean, inflates its layout
 * and looks up its widgets by resource name through ReflectResource, then requests the message
 * detail by id. The result comes back through MessageDetailCallback, which writes the content into
 * contentView. The back button asks the hosting activity to return from this child fragment.
 * onCreateView must run initView before initListener and loadDetail, because those steps use the
 * looked-up widgets and the callback.
 */
package com.seltemex.layout.fragment.message;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.account.MessageDetailLoader;
import com.seltemex.layout.bean.MessageInfoBean;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

@SuppressLint("ValidFragment")
public class MessageDetailFragment extends Fragment implements View.OnClickListener {

	/**
	 * Package-private so MessageDetailCallback can set its text when the detail arrives.
	 */
	TextView contentView;
	private View mContentView;
	private RelativeLayout titleLayout;
	private ImageView backButton;
	private ActionCallBack detailCallback;
	private MessageDetailLoader detailRequest;
	/**
	 * Handed over by the list screen; only its id is used, to fetch the full detail.
	 */
	private MessageInfoBean message;

	public MessageDetailFragment(MessageInfoBean bean) {
		super();
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		message=bean;
	}

	@Override
	public void onClick(View v) {
		// Compares view ids rather than references. The cast assumes the host activity is a
		// UserCenter$TransPluginActivity.
		if(v.getId() == backButton.getId()){
			((UserCenter$TransPluginActivity)getActivity()).goChildFragmentBack();
		}
	}

	private void initListener() {
		backButton.setOnClickListener(this);
		// Must exist before loadDetail runs, since loadDetail passes it to the loader.
		detailCallback = new MessageDetailCallback(this);
	}

	private void initView() {
		titleLayout = (RelativeLayout) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_rlay_message_main_info_titlebody");
		backButton = (ImageView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_iv_message_main_info_back");
		contentView = (TextView) ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_message_main_info_content");
		backButton.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_background_user_center_back"));
		titleLayout.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_background_user_center_title"));
		backButton.setImageDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_ic_back"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContentView=ReflectResource.getInstance(getActivity()).getLayoutView("tianmu_layout_fragment_message_info");

		initView();
		initListener();
		loadDetail();
		return mContentView;
	}

	private void loadDetail() {
		// A new loader is made each time the view is created; its result reaches detailCallback.
		detailRequest=new MessageDetailLoader(getContext());
		detailRequest.loadDetail(message.getId(), detailCallback);
	}

}
