/*
 * Real-name check shown before a payment: the user types a name and an ID card number, which
 * NetworkUtils validates on every keystroke and again on commit. A valid commit sends both through
 * a new AuthTask that reports to verifyCallback, a VerifyResultCallback that reads orderInfo from
 * this dialog. Closing by the icon or the back key dismisses through DialogManager2, restores the
 * floating window, shows a cancel toast and reports action 3 to payCallback. In onCreate, initView
 * must run before initListener, because the listeners attach to the views it finds.
 */
package com.seltemex.layout.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.AuthTask;
import com.seltemex.layout.base.BaseNothingDialog;
import com.seltemex.layout.bean.PayOrderInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.control.FloatWindowManager;
import com.seltemex.layout.util.NetworkUtils;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

public class IdCardVerifyDialog extends BaseNothingDialog implements DialogInterface.OnCancelListener, TextWatcher, View.OnClickListener {

	private View contentView;
	private Button commitButton;
	private EditText accountEdit;
	private EditText idCardEdit;
	private LinearLayout warnLayout;
	private ActionCallBack verifyCallback;
	private AuthTask verifyRequest;
	private ActionCallBack payCallback;
	private ImageView mImgClose;
	private TextView mTvMsg;
	/**
	 * Package-visible so VerifyResultCallback can pass it to the pay loading dialog after a
	 * successful check.
	 */
	PayOrderInfo orderInfo;

	public IdCardVerifyDialog(Context context, PayOrderInfo orderInfo ,ActionCallBack payCallback) {
		super(context);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		// The back key cancels and so runs onCancel, while touches outside the dialog are ignored.
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		this.orderInfo = orderInfo;
		this.payCallback = payCallback;
	}

	private void initListener() {
		setOnCancelListener(this);
		// Created here rather than in the constructor, so a commit only works after onCreate.
		verifyCallback = new VerifyResultCallback(this);
		mImgClose.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		accountEdit.addTextChangedListener(this);
		idCardEdit.addTextChangedListener(this);
	}

	private void initView() {
		commitButton = (Button)ReflectResource.getInstance(mContext).getWidgetView(contentView,"tianmu_id_yl_idcard_bt_commit");
		mImgClose = (ImageView)ReflectResource.getInstance(mContext).getWidgetView(contentView,"tianmu_id_yl_idcard_iv_close");
		accountEdit = (EditText)ReflectResource.getInstance(mContext).getWidgetView(contentView,"tianmu_id_yl_idcard_tv_account");
		idCardEdit = (EditText)ReflectResource.getInstance(mContext).getWidgetView(contentView,"tianmu_id_yl_idcard_tv_id_card");
		warnLayout = (LinearLayout)ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_yl_idcard_layout_warn_message");
		mTvMsg = (TextView)ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_yl_idcard_tv_warn");
		accountEdit.setBackgroundDrawable(ReflectResource.getInstance(mContext).getDrawable("tianmu_drawable_background_idcard_edit"));
		idCardEdit.setBackgroundDrawable(ReflectResource.getInstance(mContext).getDrawable("tianmu_drawable_background_idcard_edit"));
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	/**
	 * Same path as the close icon: dismissIdCardVerifyDialog, restore the floating window, a toast,
	 * and action 3 when a callback was given.
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		DialogManager2.getInstance().dismissIdCardVerifyDialog();
		FloatWindowManager.getInstance().resumeFloat(mContext);
		ToastUtils.showToast(mContext, "(晨星)取消支付（请先进行实名认证）", Toast.LENGTH_SHORT);
		if (payCallback != null) {
			payCallback.onActionResult(3, null);
		}
	}

	@Override
	public void onClick(View v) {
		// Views are found by resource name at runtime, so clicks are matched against the stored
		// views' ids rather than constants.
		int vId = v.getId();
		// Same steps as onCancel, so both ways out report 3 to payCallback.
		if(vId == mImgClose.getId()){
			DialogManager2.getInstance().dismissIdCardVerifyDialog();
			FloatWindowManager.getInstance().resumeFloat(mContext);
			ToastUtils.showToast(mContext, "(晨星)取消支付（请先进行实名认证）", Toast.LENGTH_SHORT);
			if (payCallback != null) {
				payCallback.onActionResult(3, null);
			}
		}else if(vId == commitButton.getId()){
			String account = accountEdit.getText().toString();
			String idCard =idCardEdit.getText().toString();
			// Name is checked before ID card, so when both are invalid only the name warning
			// shows; the early return sends nothing.
			if (!NetworkUtils.isValidName(account)) {
				warnLayout.setVisibility(View.VISIBLE);
				mTvMsg.setText("姓名格式有误");
				return;
			}
			if (!NetworkUtils.isValidIdCard(idCard)) {
				warnLayout.setVisibility(View.VISIBLE);
				mTvMsg.setText("身份证格式有误");
				return;
			}
			// Each valid commit builds a new AuthTask that reports to verifyCallback.
			verifyRequest = new AuthTask(getContext());
			verifyRequest.authenticate(verifyCallback, account, idCard);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView = ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_dialog_idcard_point");
		setContentView(contentView);
		initView();
		initListener();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clears every view held by the floating-window manager whenever this dialog leaves the
		// window, whichever way it was closed.
		FloatWindowManager.getInstance().removeAllViews();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Both fields are re-checked whichever one changed: typing a valid name while the ID field
		// is still empty shows the ID card warning.
		String account = accountEdit.getText().toString();
		String idCard =idCardEdit.getText().toString();
		if (!NetworkUtils.isValidName(account)) {
			warnLayout.setVisibility(View.VISIBLE);
			mTvMsg.setText("姓名格式有误");
			return;
		}
		if (!NetworkUtils.isValidIdCard(idCard)) {
			warnLayout.setVisibility(View.VISIBLE);
			mTvMsg.setText("身份证格式有误");
			return;
		}
		// INVISIBLE rather than GONE keeps the warning row's space, so the layout does not shift
		// as it toggles.
		warnLayout.setVisibility(View.INVISIBLE);
		mTvMsg.setText("");
	}
}
