/*
 * Runs the account-and-password registration dialog. onCreate inflates the layout by resource
 * name, fills in a generated default account, creates the result callback and wires the click and
 * cancel listeners. The register button checks agreement, account and password, hides the
 * keyboard, shows a progress message and starts a registration request with RegisterTask or
 * RegisterTask2, depending on SwitchConstants.enabled. RegisterCallback hides the progress message
 * and closes the dialog on success code 1. The link switches to phone registration, while back and
 * cancel fall back to a stored-account login.
 */
package com.seltemex.layout.dialog3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.RegisterTask;
import com.seltemex.layout.account.RegisterTask2;
import com.seltemex.layout.base.BaseNothingDialog;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.constant.SwitchConstants;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.AssetTextReader;
import com.seltemex.layout.util.DeviceUtil;
import com.seltemex.layout.util.NetworkUtils;
import com.seltemex.layout.util.ToastUtils;
import com.seltemex.layout.user.UserSession;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.Date;

@SuppressLint({ "ValidFragment" })
public class RegisterDialog extends BaseNothingDialog implements View.OnClickListener {

	private View contentView;
	private ImageView backButton;
	private Button registerButton;
	private EditText accountInput;
	private EditText passwordInput;
	private CheckBox agreementCheckBox;
	private TextView agreementText;
	private TextView registerLink;
	
	private RegisterTask registerTask;
	// Used instead of registerTask when SwitchConstants.enabled is false; only one of the two is
	// created per request.
	private RegisterTask2 fallbackRegisterTask;
	private ActionCallBack callback;

	

	public RegisterDialog(Context context) {
		super(context);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
	
	/**
	 * <p>
	 * 注册
	 * 判断用户是否同意相关协议 、验证账号密码是否符合格式 以及执行相关网络请求
	 * </p>
	 */
	private void doRegister() {
		// Validation stops at the first failure: agreement, then account, then password, with each
		// error text coming from NetworkUtils and shown as a toast.
		if (!agreementCheckBox.isChecked()) {
			ToastUtils.showToast("请同意用户协议", mContext);
			return;
		}
		String account = accountInput.getText().toString().trim();
		String checkResult = NetworkUtils.checkAccount(account);
		if (!TextUtils.isEmpty(checkResult)) {
			ToastUtils.showToast(checkResult, mContext);
			return;
		}
		
		String password = passwordInput.getText().toString().trim();
		checkResult = NetworkUtils.checkPassword(password);
		if (!TextUtils.isEmpty(checkResult)) {
			ToastUtils.showToast(checkResult, mContext);
			return;
		}
		
		DeviceUtil.hideKeyboard(mContext, registerButton);
		// The message dialog stays up until RegisterCallback dismisses it when a result arrives.
		DialogManager2.getInstance().showMessageDialog(mContext, "注册中，请稍候...");

		// The flag is read on each click, so the task chosen follows its value at that moment;
		// both paths pass an empty string and true as the third and fourth arguments.
		if(SwitchConstants.enabled){
			if(registerTask != null){
				registerTask.cancelTask();
			}
			registerTask = new RegisterTask(mContext);
			registerTask.register(account, password, "", true, callback);
		}else{
			if(fallbackRegisterTask != null){
				fallbackRegisterTask.cancelTask();
			}
			fallbackRegisterTask = new RegisterTask2(mContext);
			fallbackRegisterTask.register(account, password, "", true, callback);
		}
	}
	
	/**
	 * <p>
	 * 初始化控件
	 * </p>
	 * */
	private void initView() {
		backButton = (ImageView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_iv_back");
		accountInput = (EditText) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_loginaccount2");
		passwordInput = (EditText) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_loginpassword2");
		agreementCheckBox = (CheckBox) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_cb_regist_normal");
		agreementText = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_tv_agreement_text");
		registerButton = (Button) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_login2");
		registerLink = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_tv_regist_normal");
		
		NetworkUtils.initEditText(accountInput);
		NetworkUtils.initEditText(passwordInput);
		
		String time =AssetTextReader.formatDate(new Date(), "yyyyMMddHHmmss");
		// The leading empty string makes the whole + chain string concatenation. substring(8)
		// drops the yyyyMMdd part and keeps HHmmss, so for a time string ending in 140509 the
		// account is two random characters followed by 140509.
		String  defaultAccount = ""+AssetTextReader.randomChar()+AssetTextReader.randomChar()+time.substring(8,time.length());
		accountInput.setText(defaultAccount);
		
	}
	
	/**
	 * <p>
	 * 初始化控件监听
	 * </p>
	 * */
	public void initListener() {
		backButton.setOnClickListener(this);
		agreementText.setOnClickListener(this);
		registerButton.setOnClickListener(this);;
		registerLink.setOnClickListener(this);
		//页面点击屏幕返回时
		this.setCancelable(true);
		this.setOnCancelListener(new RegisterCancelListener(this));
	}
	
	/**
	 * <p>
	 * 初始化网络请求回调
	 * </p>
	 * */
	private void initCallback() {
		// Created after initView and before initListener in onCreate, and must exist before
		// doRegister passes it to a task.
		callback = new RegisterCallback(this);
	}
	
	/**
	 * <p>
	 * 控件点击实现
	 * </p>
	 * */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		// Back closes the dialog and logs in with the stored account, the same as cancelling; the
		// link opens phone registration with an empty number and code.
		if(id ==backButton.getId()) {
			DialogManager2.getInstance().dismissRegisterDialog();
			UserSession.loginWithStoredAccount(mContext);
		}else if(id == agreementText.getId()) {
			DialogManager2.getInstance().showAgreementDialog(mContext);
		}else if(id == registerButton.getId()) {
			doRegister();
		}else if(id == registerLink.getId()) {
			DialogManager2.getInstance().dismissRegisterDialog();
			DialogManager2.getInstance().showPhoneRegisterDialog(mContext, "","");
		}
	}
	
	/**
	 * <p>
	 * 生命周期
	 * </p>
	 * */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: the content view must be set before initView looks up widgets, and
		// initListener uses the fields initView assigns.
		contentView = ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_dialog_regist_normal");
		setContentView(contentView);
		initView();
		initCallback();
		initListener();
	}
	
	/**
	 * <p>
	 * 生命周期
	 * </p>
	 * */
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Only the task matching the current value of SwitchConstants.enabled is cancelled.
		if(SwitchConstants.enabled){
			if(registerTask != null){
				registerTask.cancelTask();
			}
		}else{
			if(fallbackRegisterTask != null){
				fallbackRegisterTask.cancelTask();
			}
		}
	}

}
