/*
 * Shows the signed-in user's account page. It builds its views from named resources, fetches the
 * profile through a TopContentTask, and opens child screens on the host activity when an entry is
 * tapped. onCreateView runs initView, initListener and initData in that order. The fetch result
 * comes back through UserInfoCallback, which stores the profile in userInfo and calls
 * updateUserInfo. The fields loader, userInfoCallback, userInfo and loginSwitch are
 * package-private because the listener and callback classes in this package read or write them.
 * Logout, the auto-login switch and outside profile refreshes are each handled by a separate
 * object that holds this fragment.
 */
package com.seltemex.layout.account2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.imageloader.ImageLoader;
import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.base.BaseFragment;
import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.constant.ApiConstants;
import com.seltemex.layout.user.PreferenceStore;
import com.seltemex.layout.user.UserSession;
import com.seltemex.layout.fragment.gift.MyGiftFragment;
import com.seltemex.layout.control.CallbackManager;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.control.PointCallbackManager;
import com.seltemex.layout.account.TopContentTask;
import com.seltemex.layout.util.ToastUtils;
import com.seltemex.layout.widget.CircleImageView;
import com.seltemex.layout.widget.SwitchView;
import com.ylwl.fixpatch.AntilazyLoad;

public class AccountFragment extends BaseFragment implements OnClickListener{

	
	/**
	 * Root view built in onCreateView. Every widget lookup in initView searches inside it, so it
	 * must be set before initView runs.
	 */
	private View mContentView;
	private TextView verifyText;
	private TextView nicknameText;
	private TextView idText;
	private TextView coinText;
	private TextView appText;
	private TextView rechargeText;
	private TextView voucherText;
	private TextView bindText;
	private TextView passwordText;
	private TextView rechargeRecordText;
	private TextView serverText;
	private TextView logoutText;
	private TextView mTvGift;
	
	/**
	 * Row holding the auto-login switch. initView shows it only when ApiConstants.switchOn is
	 * true.
	 */
	private RelativeLayout loginSwitchBody;
	private ImageView headBgImage;
	private CircleImageView headImage;
	private ImageView moreImage;


	
	private RelativeLayout headBody;
	private LinearLayout listBody;
	
	/**
	 * Package-private so SwitchStateListener can set its state after saving the preference.
	 */
	SwitchView loginSwitch;
	
	/**
	 * Last profile delivered by UserInfoCallback. It stays null until the first fetch succeeds,
	 * and the app, head and more taps do nothing while it is null.
	 */
	UserInfo userInfo;
	
	
	private ImageLoader imageLoader;
	
	/**
	 * Fetch task shared with UserInfoRefreshCallback. Whichever of initData, initData2 or a
	 * refresh runs first creates it, and later calls reuse it.
	 */
	TopContentTask loader;
	
	/**
	 * Created in initListener and passed to every loader.load call, so it must exist before
	 * initData starts a fetch.
	 */
	ActionCallBack userInfoCallback;

	public AccountFragment() {
		// keeps the hotfix loader class referenced; never runs
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
	
	private void initView(){
		// Each widget is found by resource name inside mContentView rather than by a generated id.
		// Each cast must match the widget type in the layout, or a ClassCastException is thrown.
		verifyText = (TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_verify");
		nicknameText = (TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_nickname");
		idText = (TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_id");
		coinText = (TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_nb");
		appText = (TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_app");
		rechargeText = (TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_cz");
		voucherText = (TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_djq");
		mTvGift = (TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_gift");
		bindText = (TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_bind");
		passwordText = (TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_pasd");
		rechargeRecordText = (TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_czjl");
		serverText = (TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_server");
		loginSwitchBody = (RelativeLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_rlay_account_main_loginswitchbody");
		logoutText = (TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_logout");
		headBgImage = (ImageView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_iv_account_main_head_bg");
		headImage = (CircleImageView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_iv_account_main_head");
		moreImage = (ImageView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_iv_account_main_more");
		headBody = (RelativeLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_rlay_account_main_headbody");
		listBody = (LinearLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_llay_account_main_listbody");
		loginSwitch = (SwitchView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_sw_account_main_loginswitch");
		
		
		
		coinText.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_view_bg_radius_ffba17"));
		listBody.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_view_bg_radius_ffffff"));
		logoutText.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_background_login_button_nomal"));
		headBgImage.setImageDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_view_bg_ring_ffffff"));
		moreImage.setImageDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_ic_more"));

		//绘制顶部drawable图标
		Drawable appDrawable = ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_ic_account_main_icon_app");
		// setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
		// first. Without this the bounds stay at zero size and the icon does not appear.
		appDrawable.setBounds(0, 0, appDrawable.getMinimumWidth(), appDrawable.getMinimumHeight());
		appText.setCompoundDrawables(null, appDrawable, null, null);

		Drawable czDrawable = ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_ic_account_main_icon_cz");
		czDrawable.setBounds(0, 0, czDrawable.getMinimumWidth(), czDrawable.getMinimumHeight());
		rechargeText.setCompoundDrawables(null, czDrawable, null, null);

		Drawable djDrawable = ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_ic_account_main_icon_djq");
		djDrawable.setBounds(0, 0, djDrawable.getMinimumWidth(), djDrawable.getMinimumHeight());
		voucherText.setCompoundDrawables(null, djDrawable, null, null);

		//礼包
		Drawable mTvGiftDrawable = ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_ic_account_main_icon_gift");
		mTvGiftDrawable.setBounds(0,0,mTvGiftDrawable.getMinimumWidth(),mTvGiftDrawable.getMinimumHeight());
		mTvGift.setCompoundDrawables(null,mTvGiftDrawable,null,null);
		
		//绘制右边drawable箭头
		Drawable arrowDrawable = ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_ic_more");
		// One arrow drawable instance, with its bounds set once, is shared as the right-hand icon
		// of four list rows.
		arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
		bindText.setCompoundDrawables(null, null, arrowDrawable, null);
		passwordText.setCompoundDrawables(null, null, arrowDrawable, null);
		rechargeRecordText.setCompoundDrawables(null, null, arrowDrawable, null);
		serverText.setCompoundDrawables(null, null, arrowDrawable, null);
		
		// The switch row is hidden with GONE, so it takes no space in the layout when the feature
		// is off.
		if(ApiConstants.switchOn){
			loginSwitchBody.setVisibility(View.VISIBLE);
		}
		else{
			loginSwitchBody.setVisibility(View.GONE);
		}
	}
	
	private void initData(){
		// Kept in a field because updateUserInfo loads the avatar through it when the fetch result
		// arrives.
		imageLoader = ImageLoader.getInstance(3, ImageLoader.Type.LIFO);
		// Reads the stored auto-login flag, defaulting to on when nothing has been saved yet.
		loginSwitch.setState(PreferenceStore.getInstance(getContext()).loadBooleanKey(PreferenceStore.autoLoginKey, true));
		
		// Reuses a loader already created by initData2 or a refresh callback. Either way, this
		// method always starts a fetch.
		if(loader == null){
			loader = new TopContentTask(getContext());
		}
		
		// Starts the profile fetch. userInfoCallback, created just before in initListener, handles
		// the result.
		loader.load(userInfoCallback);
	}
	
	private void initListener(){
		verifyText.setOnClickListener(this);
		nicknameText.setOnClickListener(this);
		idText.setOnClickListener(this);
		coinText.setOnClickListener(this);
		appText.setOnClickListener(this);
		rechargeText.setOnClickListener(this);
		voucherText.setOnClickListener(this);
		mTvGift.setOnClickListener(this);
		bindText.setOnClickListener(this);
		passwordText.setOnClickListener(this);
		rechargeRecordText.setOnClickListener(this);
		serverText.setOnClickListener(this);
		logoutText.setOnClickListener(this);
		headImage.setOnClickListener(this);
		moreImage.setOnClickListener(this);
		// Toggle handling is delegated to SwitchStateListener, which saves the new value before
		// updating the switch.
		loginSwitch.setOnStateChangedListener(new SwitchStateListener(this));
		//监听个人资料返回信息
		userInfoCallback = new UserInfoCallback(this);
		// Registers a refresh callback with CallbackManager. An outside profile change then makes
		// this fragment fetch again through the same loader and callback.
		CallbackManager.getInstance().setUpdateUserMsgCallback(new UserInfoRefreshCallback(this));
	}


	@Override
	public void initData2() {
		// Fetches only when no loader exists yet. Once onCreateView has run initData, loader is
		// set and this call does nothing.
		if(loader == null){
			loader = new TopContentTask(getContext());
			loader.load(userInfoCallback);
		}
	}

	/**
	 * Fills the header from a fetched profile and is package-private so UserInfoCallback can call
	 * it. The isAdded check skips every view update when the fragment is not attached, because the
	 * result can arrive after that.
	 */
	final void updateUserInfo(UserInfo data){
    	if(isAdded()){
    		// The default head image is set first so it shows while the avatar is loading.
    		headImage.setImageDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_ic_account_main_default_head"));
			
    		imageLoader.loadImage(data.getAvatarPicture(), headImage, true);
    		
			// Falls back to the user name only when the nickname is null, so an empty nickname
			// shows as blank.
			nicknameText.setText(data.getNikeName() != null ? data.getNikeName() : data.getUserName());
			
			idText.setText(data.getUserName());
			
			// Missing coin data at either level shows a balance of 0 instead of throwing.
			if(data.getCoinData() != null && data.getCoinData().getCoin() != null){
				coinText.setText("果币："+data.getCoinData().getCoin().getCoinNum());
			}
			else{
				coinText.setText("果币：0");
			}
			
			// A user counts as verified only when both the verification data and its identity card
			// are present.
			if(data.getVerifiedData() == null || data.getVerifiedData().getIdentityCard() == null){
				verifyText.setText("未认证");
				verifyText.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_ic_account_main_verify_no"));
			}
			else{
				verifyText.setText("已认证");
				verifyText.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_ic_account_main_verify_yes"));
			}
			// All three indicator flags are cleared first, then each is set only when its field is
			// not "0", and a null field also counts as not "0". For example, hasGift "0",
			// hasActivity "1" and hasMessage null leave the first off and turn the second and
			// third on.
			PointCallbackManager.getInstance().updateVisibility(false, false, false);
			if(!"0".equals(data.getHasGift())) {
				PointCallbackManager.getInstance().updateFirst(true);
			}
			if(!"0".equals(data.getHasActivity())) {
				PointCallbackManager.getInstance().updateSecond(true);
			}
			if(!"0".equals(data.getHasMessage())) {
				PointCallbackManager.getInstance().updateThird(true);
			}
    	}
    }
	
	
	@Override
	public void onClick(View v) {
		// Views are matched by id. Each child screen is opened through the host activity, so the
		// cast requires it to be a UserCenter$TransPluginActivity.
		if(v.getId() == verifyText.getId()){
			AccountVerifyFragment frag = new AccountVerifyFragment();
			((UserCenter$TransPluginActivity)getActivity()).goChildFragmentForword(frag);
		}
		else if(v.getId() == nicknameText.getId() || v.getId() == idText.getId() || v.getId() == coinText.getId()){
			
		}
		else if(v.getId() == appText.getId()){
			// Does nothing until the profile has loaded. The Android URL is opened only when it is
			// longer than 7 characters after trimming; a missing or shorter one shows a toast.
			if(userInfo != null){
				if(userInfo.getAppUrl() != null && userInfo.getAppUrl().getAndroid() != null && userInfo.getAppUrl().getAndroid().trim().length() > 7){
					// Opening the URL can throw, for instance when no app handles the intent. The
					// exception is caught and printed so the tap does not crash the page.
					try {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						intent.setData(Uri.parse(userInfo.getAppUrl().getAndroid()));
						startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else{
					ToastUtils.showToast("暂无相关信息", getActivity());
				}
			}
		}
		else if(v.getId() == rechargeText.getId()){
			// When the user name is not empty, it is appended as a query parameter. With base URL
			// B and user name abc, the page opens B?username=abc.
			String rechargeUrl = ApiConstants.mobileUrl;
			if(!TextUtils.isEmpty(UserSession.getUserInfo().getUserName())) {
				rechargeUrl += "?username="+ UserSession.getUserInfo().getUserName();
			}
			if(rechargeUrl != null){
				RechargeWebFragment frag = new RechargeWebFragment(rechargeUrl);
	    		((UserCenter$TransPluginActivity)getActivity()).goChildFragmentForword(frag);
			}
		}
		else if(v.getId() == voucherText.getId()){
			VoucherFragment frag = new VoucherFragment();
			((UserCenter$TransPluginActivity)getActivity()).goChildFragmentForword(frag);
		}else if (v.getId() == mTvGift.getId()){
			MyGiftFragment myGiftFragment = new MyGiftFragment();
			((UserCenter$TransPluginActivity)getActivity()).goChildFragmentForword(myGiftFragment);
		}
		else if(v.getId() == bindText.getId()){
			AccountBindFragment frag = new AccountBindFragment();
	    	((UserCenter$TransPluginActivity)getActivity()).goChildFragmentForword(frag);
		}
		else if(v.getId() == passwordText.getId()){
			UpdatePasswordFragment frag = new UpdatePasswordFragment();
	    	((UserCenter$TransPluginActivity)getActivity()).goChildFragmentForword(frag);
		}
		else if(v.getId() == rechargeRecordText.getId()){
			PayRecordFragment frag = new PayRecordFragment();
	    	((UserCenter$TransPluginActivity)getActivity()).goChildFragmentForword(frag);
		}
		else if(v.getId() == serverText.getId()){
			CustomerServiceFragment frag = new CustomerServiceFragment();
	    	((UserCenter$TransPluginActivity)getActivity()).goChildFragmentForword(frag);
		}else if(v.getId() == logoutText.getId()){
			// Only asks for confirmation here. The logout itself runs in LogoutClickListener when
			// the dialog invokes it.
			DialogManager2.getInstance().showNormalDialog(getActivity(),new LogoutClickListener(this));
		}else if(v.getId() == headImage.getId() || v.getId() == moreImage.getId()){
			// The edit screen needs the loaded profile, so head and more taps are ignored until
			// userInfo is set.
			if(userInfo != null){
				UserInfoEditFragment frag = new UserInfoEditFragment(userInfo);
				((UserCenter$TransPluginActivity)getActivity()).goChildFragmentForword(frag);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is loaded by name through ReflectResource, so the inflater and container
		// arguments are not used.
		mContentView = ReflectResource.getInstance(getActivity()).getLayoutView("tianmu_layout_fragment_account"); 
		
		// Order matters here. initView fills the widget fields that initListener attaches to, and
		// initListener creates the userInfoCallback that initData passes to the loader.
		initView();
		
		initListener();
		
		initData();
		
		return mContentView;
	}
	
	
}
