/*
 * Provides the change-password screen. It builds its widgets by resource name, checks the three
 * inputs on submit, and sends the old and new password through a ChangePasswordTask. While a
 * request is pending, the submit button is disabled and a progress dialog is shown.
 * UpdatePasswordCallback, created in initListener, restores both, then either returns to the
 * previous screen or shows the error text. Going back always goes through the host
 * UserCenter$TransPluginActivity.
 */
package com.seltemex.layout.account2;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.account.ChangePasswordTask;
import com.seltemex.layout.util.CheckUtil;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

public class UpdatePasswordFragment extends Fragment implements OnClickListener{

	
	private View mContentView;
	
	private ImageView backImage;
	private RelativeLayout titleBody;
	private RelativeLayout oldPasswordBody;
	
	private EditText oldPassword;
	
	private RelativeLayout newPasswordBody;
	private EditText newPassword;
	private RelativeLayout new2PasswordBody;
	private EditText new2Password;
	
	
	
	/**
	 * Package-private so UpdatePasswordCallback can enable it again after a result.
	 */
	TextView commitText;
	

	/**
	 * A new task is created on each valid submit and stored here.
	 */
	private ChangePasswordTask passwordUpdater;
	
	
	/**
	 * One callback instance, made in initListener, serves every submit.
	 */
	private ActionCallBack passwordCallback;

	public UpdatePasswordFragment() {
		// keeps the hotfix loader class referenced; never runs
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
	
	private void initView(){
		backImage = (ImageView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_iv_account_main_uppassword_back");
		titleBody = (RelativeLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_rlay_account_main_uppassword_titlebody");
		oldPasswordBody = (RelativeLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_rlay_account_main_uppassword_oldpasswordbody");
		oldPassword = (EditText)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_et_account_main_uppassword_oldpassword");
		newPasswordBody = (RelativeLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_rlay_account_main_uppassword_newpasswordbody");
		newPassword = (EditText)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_et_account_main_uppassword_newpassword");
		new2PasswordBody = (RelativeLayout)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_rlay_account_main_uppassword_new2passwordbody");
		new2Password = (EditText)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_et_account_main_uppassword_new2password");
		
		commitText = (TextView)ReflectResource.getInstance(getActivity()).getWidgetView(mContentView, "tianmu_id_tv_account_main_uppassword_commit");
		
		backImage.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_background_user_center_back"));
		titleBody.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_background_user_center_title"));
		oldPasswordBody.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_view_bg_radius_solid_ffffff_stroke_c2c2c2"));
		newPasswordBody.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_view_bg_radius_solid_ffffff_stroke_c2c2c2"));
		new2PasswordBody.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_view_bg_radius_solid_ffffff_stroke_c2c2c2"));
		
		commitText.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_background_login_button_nomal"));
		
		backImage.setImageDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_ic_back"));
	}
	
	private void initListener(){
		backImage.setOnClickListener(this);
		commitText.setOnClickListener(this);
		
		passwordCallback = new UpdatePasswordCallback(this);
	}
	
	private void initExtra(){
		
	}
	
	
	@Override
	public void onClick(View v) {
		if(v.getId() == backImage.getId()){
			((UserCenter$TransPluginActivity)getActivity()).goChildFragmentBack();
		}
		else if(v.getId() == commitText.getId()){
			String oldPwd = oldPassword.getText().toString();
			String newPwd = newPassword.getText().toString();
			String newPwd2 = new2Password.getText().toString();
			
			// Each check returns null when its input is valid and an error message otherwise. Both
			// checks run, but only the first message is shown, with the old password reported
			// first.
			String oldPasswordMsg = CheckUtil.checkPassword(oldPwd);
			// The confirmation field is used only for this comparison and is not sent with the
			// request.
			String newPasswordMsg = CheckUtil.checkNewPassword(newPwd, newPwd2);
			
			if(oldPasswordMsg != null){
				ToastUtils.showToast(oldPasswordMsg, getActivity());
			}
			else if(newPasswordMsg != null){
				ToastUtils.showToast(newPasswordMsg, getActivity());
			}
			else{
				// Disabling the button before starting the task stops a second submit while the
				// first is pending. The callback enables it again on any result, success or
				// failure.
				commitText.setEnabled(false);
				
				DialogManager2.getInstance().showMessageDialog(getContext(), "修改中...");
				
				passwordUpdater = new ChangePasswordTask(getContext());
				passwordUpdater.changePassword(passwordCallback, oldPwd, newPwd);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is loaded by name and must be set before initView, which looks up every
		// widget inside it.
		mContentView = ReflectResource.getInstance(getActivity()).getLayoutView("tianmu_layout_fragment_account_uppassword"); 
		
		// initView must run before initListener, which attaches listeners to backImage and
		// commitText.
		initView();
		
		initListener();
		
		initExtra();
		
		return mContentView;
	}
	
	
}
