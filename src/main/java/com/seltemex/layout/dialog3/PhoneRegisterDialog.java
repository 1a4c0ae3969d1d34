/*
 * Runs the phone-number registration step as an animated dialog. It inflates its layout by
 * resource name, fills the phone and code fields from the constructor arguments, and sends every
 * click through onClick. The countdown view validates the number, starts the countdown and sends a
 * code request; the request's callback stops the countdown on any result other than 1. The confirm
 * button checks agreement, number and code, then passes the phone and code to the set-password
 * dialog through DialogManager2. Back and cancel both close the dialog and log in with the stored
 * account.
 */
package com.seltemex.layout.dialog3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.PhoneCodePresenter;
import com.seltemex.layout.base.BaseAnimationDialog;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.NetworkUtils;
import com.seltemex.layout.util.ToastUtils;
import com.seltemex.layout.user.UserSession;
import com.seltemex.layout.widget.TimeTextView;
import com.ylwl.fixpatch.AntilazyLoad;

@SuppressLint({ "ValidFragment" })
public class PhoneRegisterDialog extends BaseAnimationDialog implements View.OnClickListener {
	
	private View contentView;
	private ImageView backButton;
	private EditText phoneInput;
	private EditText codeInput;
	// Package-private so PhoneRegisterCallback can stop the countdown when a code request does not
	// return 1.
	TimeTextView codeCountdownView;
	private CheckBox agreementCheckBox;
	private TextView agreementText;
	private Button sendCodeButton;
	private TextView registerLink;
	private String account;
	private String verifyCode;
	
	// Holds only the latest code request: a new request cancels the previous one, and onDestroy
	// cancels whatever is left.
	private PhoneCodePresenter phoneRegisterTask;
	private ActionCallBack callback;
	
	
	public PhoneRegisterDialog(Context context, String account, String verifyCode) {
		super(context);
		// Never runs, since Boolean.FALSE unboxes to false; it only puts a reference to
		// AntilazyLoad in the constructor.
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		this.account = account;
		this.verifyCode = verifyCode;
	}

	/**
	 * <p>
	 * 初始化网络回调
	 * </p>
	 * */
	private void initCallback() {
		// Must run before any code request, because requestPhoneCode passes this field to the
		// presenter; onCreateView calls it right after initView.
		callback = new PhoneRegisterCallback(this);
	}
	
	/**
	 * <p>
	 * 发送短信请求
	 * 验证手机号码是否符合格式 执行网络请求
	 * </p>
	 * */
	private void requestPhoneCode() {
		String phoneNumber = phoneInput.getText().toString().trim();
    	boolean isPhoneValid = NetworkUtils.isPhoneNumber(phoneNumber);
    	// Rejects the number before the countdown starts, so an invalid entry shows a toast and
    	// leaves the timer and any running request untouched.
    	if (!isPhoneValid) {
			ToastUtils.showToast("请输入正确的手机号", activity);
			return;
    	}		
    	// 倒计时
    	codeCountdownView.starRun();
		// Cancels any earlier presenter before creating a new one, so this field only ever refers
		// to the latest request.
		if (phoneRegisterTask != null) {
			phoneRegisterTask.cancelTask();
		}
		phoneRegisterTask = new PhoneCodePresenter(activity);
		phoneRegisterTask.requestPhoneCode(phoneNumber, callback);
	}

	/**
	 * <p>
	 * 初始化控件
	 * <p>
	 * 
	 * */
	private void initView() {
		backButton = (ImageView) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_iv_back");
		phoneInput = (EditText) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_et_label_phone");
		
		codeInput = (EditText) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_et_phone_code");
		codeCountdownView = (TimeTextView) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_getPhoneCode");
		agreementCheckBox = (CheckBox) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_cb_regist_phone");
		agreementText = (TextView) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_tv_agreement_text");
		sendCodeButton = (Button) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_sendPhoneCode");
		registerLink = (TextView) ReflectResource.getInstance(activity).getWidgetView(contentView, "tianmu_id_tv_regist_normal");

		codeCountdownView.setBackgroundDrawable(ReflectResource.getInstance(activity).getDrawable("tianmu_drawable_background_login_button_nomal"));
		
		NetworkUtils.initEditText(phoneInput);
		NetworkUtils.initEditText(codeInput);

		// Restores the number and code passed to the constructor; RegisterDialog opens this dialog
		// with empty strings for both.
		phoneInput.setText(account);
		codeInput.setText(verifyCode);

	}
	
	/**
	 * <p>
	 * 判断用户是否同意相关协议 、验证验证码是否符合格式
	 * </p>
	 */
	private void next() {
		// Checks run in a fixed order (agreement, then phone number, then code), and the first
		// failure shows its toast and stops.
		if (!agreementCheckBox.isChecked()) {
			ToastUtils.showToast("请同意用户协议", activity);
			return;
		}
		String phoneNumber = phoneInput.getText().toString().trim();
    	boolean isPhoneValid = NetworkUtils.isPhoneNumber(phoneNumber);
    	if (!isPhoneValid) {
			ToastUtils.showToast("请输入正确的手机号", activity);
			return;
    	}
		
		String phoneCode = codeInput.getText().toString().trim();
		String checkResult = NetworkUtils.checkCode(phoneCode);
		// checkCode returns an error message, and an empty result means the code passed.
		if (!TextUtils.isEmpty(checkResult)) {
			ToastUtils.showToast(checkResult, activity);
			return;
		}

	    String phone = phoneInput.getText().toString().trim();
		// Dismisses this dialog before opening the set-password dialog with the trimmed phone and
		// code.
		DialogManager2.getInstance().dismissPhoneRegisterDialog();
		DialogManager2.getInstance().showRegSetPwdDialog(activity, phone, phoneCode);
	    
	}
	

	/**
	 * <p>
	 * 释放引用 回收资源
	 * </p>
	 * */
	@Override
	public void onBeforeDismiss() {
		// Clears the listeners set in initListener, so the views no longer hold a reference to
		// this dialog.
		backButton.setOnClickListener(null);
		agreementText.setOnClickListener(null);
		codeCountdownView.setOnClickListener(null);
		sendCodeButton.setOnClickListener(null);
		registerLink.setOnClickListener(null);
	}

	/**
	 * <p>
	 * 初始化控件监听
	 * </p>
	 * */
	@Override
	public void initListener() {
		agreementText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		codeCountdownView.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		registerLink.setOnClickListener(this);
	}

	/**
	 * <p>
	 * 对话框被取消时
	 * </p>
	 * */
	@Override
	public void onCancel(DialogInterface dialog) {
		DialogManager2.getInstance().dismissPhoneRegisterDialog();
		UserSession.loginWithStoredAccount(activity);
		
	}

	

	/**
	 * <p>
	 * 控件点击实现
	 * </p>
	 * */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		
		// Views are matched by id rather than by reference; the first matching branch wins and
		// unknown ids do nothing.
		if(id == backButton.getId()) {
			DialogManager2.getInstance().dismissPhoneRegisterDialog();
			UserSession.loginWithStoredAccount(activity);
		}else if(id == agreementText.getId()) {
			DialogManager2.getInstance().showAgreementDialog(activity);
		}else if(id == codeCountdownView.getId()) {
			requestPhoneCode();
		}else if(id == sendCodeButton.getId()) {
			next();//验证验证码逻辑
		}else if(id == registerLink.getId()) {
			DialogManager2.getInstance().dismissPhoneRegisterDialog();
			DialogManager2.getInstance().showRegisterDialog(activity);
		}
	}

	/**
	 * <p>
	 * 生命周期
	 * </p>
	 * */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
		// initView needs contentView to find its widgets, and initCallback must come before any
		// click can reach requestPhoneCode.
		contentView = ReflectResource.getInstance(activity).getLayoutView("tianmu_layout_dialog_reg_phone_code");
		
		initView();
		initCallback();
		return contentView;
	}
	
	/**
	 * <p>
	 * 生命周期
	 * </p>
	 * */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the last code request, if one was started.
		if(phoneRegisterTask != null) {
			phoneRegisterTask.cancelTask();
		}
	}

	/**
	 * <p>
	 * 生命周期
	 * </p>
	 * */
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		DialogManager2.getInstance().dismissPhoneRegisterDialog();
	}

	
}
