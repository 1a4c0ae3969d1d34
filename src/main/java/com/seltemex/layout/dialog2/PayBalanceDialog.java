/*
 * Shows a pay-with-balance screen for a pre-created order and lets the user pay from one of three
 * coin sources: regular coins, gifted coins, or a mix of both. onCreate inflates the layout and
 * binds the widgets. It then derives the amount due and the initial selection from the
 * PreOrderInfo balances, and only after that attaches listeners. Checkbox changes keep at most one
 * source selected and enable the pay button only when the chosen balance covers the amount. Paying
 * hands the wrapped order to a new PayControl, whose outcome goes to a PaymentResultCallback built
 * around this dialog.
 */
package com.seltemex.layout.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.account.TopContentTask;
import com.seltemex.layout.pay.PayControl;
import com.seltemex.layout.base.BaseNothingDialog;
import com.seltemex.layout.bean.PayInfoWrapper;
import com.seltemex.layout.bean.PreOrderInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.AmountUtils;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 支付中心界面
 *
 */
public class PayBalanceDialog extends BaseNothingDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * Told when the user leaves: the back button reports result code -1 with a null payload.
	 */
	ActionCallBack actionCallback;

	private View mContentView;

	/**
	 * 显示的支付金额
	 */
	private TextView mTvPayAmount;

	/**
	 * 果币余额（文本）
	 */
	private TextView coinBalanceText;

	/**
	 * 赠送的果币余额（文本）
	 */
	private TextView coinBalanceZsText;

	/**
	 * 赠送的果币单位（文本）
	 */
	private TextView coinBalanceZsUnitText;

	/**
	 * 支付果币选择
	 */
	private CheckBox coinCheckBox;

	/**
	 * 支付赠送果币选择
	 */
	private CheckBox coinZsCheckBox;

	/**
	 * 支付混合果币选择
	 */
	private CheckBox mixCheckBox;

	private Button mBtPay;

	/**
	 * 显示支付果币支付状态
	 */
	private TextView coinStatusText;

	/**
	 * 显示支付赠送果币支付状态
	 */
	private TextView coinZsStatusText;

	/**
	 * 显示混合果币支付状态
	 */
	private TextView mixStatusText;

	/**
	 * 需要支付的金额
	 */
	private double payAmount;

	/**
	 * 界面刷新果币
	 */
	private ImageView refreshView;
	
	/**
	 * 离开支付中心
	 */
	private ImageView backView;

	private PayControl mPayControl;
	/**
	 * Created in initListener and passed to every PayControl started from this dialog; it is null
	 * before onCreate.
	 */
	private ActionCallBack mPayOverCallBack;

	/**
	 * Package-visible source of the balances, coin states and order amount that initData and the
	 * checkbox handler read.
	 */
	PreOrderInfo mPreOrderInfo;
	private PayInfoWrapper payInfo;

	public PayBalanceDialog(Context context, PreOrderInfo info, PayInfoWrapper pi, ActionCallBack callback) {
		super(context);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		mPreOrderInfo = info;
		payInfo = pi;
		actionCallback = callback;
	}

	/**
	 * Shows a progress message and reloads through TopContentTask; the result goes to a
	 * PreOrderInfoCallback holding this dialog, not back to this method.
	 */
	private void refreshCoins(){
		DialogManager2.getInstance().showMessageDialog(mContext, "刷新果币信息中...");
		TopContentTask task = new TopContentTask(mContext);
		task.load(new PreOrderInfoCallback(this));
	}
	
	/**
	 * The checks run mix, then gifted, then regular, so the first checked box in that order sets
	 * the bank code; with none checked, only a toast is shown.
	 */
	private void submitPayment() {
		if (mixCheckBox.isChecked()) {
			payInfo.setBank("YLMIX");
		} else if (coinZsCheckBox.isChecked()) {
			payInfo.setBank("YLZS");
		} else if (coinCheckBox.isChecked()) {
			payInfo.setBank("YLSDK");
		} else {
			ToastUtils.showToast("请选择果币支付方式", mContext);
			return;
		}

		DialogManager2.getInstance().showMessageDialog(mContext, "安全支付中...");

		// Cancels the previous PayControl's request, so a second tap cancels the earlier request
		// before another one starts.
		if (mPayControl != null) {
			mPayControl.cancelRequest();
		}

		mPayControl = new PayControl(mContext);
		mPayControl.startPay(payInfo, mPayOverCallBack);
	}

	/**
	 * Derives the amount due, then sets each source's visibility and checked state, then the pay
	 * button. With a voucher, amount 10 and deduction "3" give 7, while deduction "15" gives -5,
	 * which is clamped to 0. A deduction that is null or not numeric makes Double.parseDouble
	 * throw.
	 */
	final void initData() {
		if (payInfo.isUseVoucher()) {
			payAmount = AmountUtils.subtract(mPreOrderInfo.getPayAmount(), Double.parseDouble(payInfo.getDeduction()));
			if (payAmount < 0) {
				payAmount = 0;
			}
		} else {
			payAmount = mPreOrderInfo.getPayAmount();
		}

		// Concatenation uses Double's text form, so an amount of 7 shows as "7.0".
		mTvPayAmount.setText("" + payAmount);

		// State "0" hides and unchecks the source and shows 已冻结; a zero or negative balance does
		// the same but shows "0".
		if (mPreOrderInfo.getCoinData().getCoinState().equals("0")) {
			coinBalanceText.setVisibility(View.GONE);
			coinCheckBox.setChecked(false);
			coinCheckBox.setVisibility(View.INVISIBLE);
			coinStatusText.setVisibility(View.VISIBLE);
			coinStatusText.setText("已冻结");
		} else if (mPreOrderInfo.getCoinData().getCoinNum() <= 0) {
			coinBalanceText.setVisibility(View.GONE);
			coinCheckBox.setChecked(false);
			coinCheckBox.setVisibility(View.INVISIBLE);
			coinStatusText.setVisibility(View.VISIBLE);
			coinStatusText.setText("0");
		} else {
			coinBalanceText.setText("" + mPreOrderInfo.getCoinData().getCoinNum());
			coinBalanceText.setVisibility(View.VISIBLE);
			coinCheckBox.setChecked(true);
			coinZsCheckBox.setChecked(false);
			mixCheckBox.setChecked(false);
			coinCheckBox.setVisibility(View.VISIBLE);
			coinStatusText.setVisibility(View.GONE);
			coinStatusText.setText("");
		}

		if (mPreOrderInfo.getCoinData().getZSCoinState().equals("0")) {
			coinBalanceZsText.setVisibility(View.GONE);
			coinBalanceZsUnitText.setVisibility(View.GONE);
			coinZsCheckBox.setChecked(false);
			coinZsCheckBox.setVisibility(View.INVISIBLE);
			coinZsStatusText.setVisibility(View.VISIBLE);
			coinZsStatusText.setText("已冻结");
		} else if (mPreOrderInfo.getCoinData().getZSCoinNum() <= 0) {
			coinBalanceZsText.setVisibility(View.GONE);
			coinBalanceZsUnitText.setVisibility(View.GONE);
			coinZsCheckBox.setChecked(false);
			coinZsCheckBox.setVisibility(View.INVISIBLE);
			coinZsStatusText.setVisibility(View.VISIBLE);
			coinZsStatusText.setText("0");
		} else {
			coinBalanceZsText.setText("" + mPreOrderInfo.getCoinData().getZSCoinNum());
			coinBalanceZsText.setVisibility(View.VISIBLE);
			coinBalanceZsUnitText.setVisibility(View.VISIBLE);
			coinZsCheckBox.setVisibility(View.VISIBLE);
			coinZsStatusText.setVisibility(View.GONE);
			coinZsStatusText.setText("");
			// Gifted coins are preselected only if regular coins were not, so regular coins win
			// when both have a balance.
			if (coinCheckBox.isChecked()) {
				coinZsCheckBox.setChecked(false);
			} else {
				coinZsCheckBox.setChecked(true);
				coinCheckBox.setChecked(false);
				mixCheckBox.setChecked(false);
			}
		}

		// Mixing is offered only when there is no deduction text and both balances are unfrozen
		// and positive; even then it stays unchecked here.
		if (! TextUtils.isEmpty(payInfo.getDeduction()) ) {
			mixCheckBox.setChecked(false);
			mixCheckBox.setVisibility(View.INVISIBLE);
			mixStatusText.setVisibility(View.VISIBLE);
			mixStatusText.setText("无法使用");
		} else if (coinCheckBox.isChecked() || coinZsCheckBox.isChecked()) {
			if (mPreOrderInfo.getCoinData().getCoinState().equals("0") || mPreOrderInfo.getCoinData().getZSCoinState().equals("0")
					|| mPreOrderInfo.getCoinData().getCoinNum() <= 0 || mPreOrderInfo.getCoinData().getZSCoinNum() <= 0) {
				mixCheckBox.setChecked(false);
				mixCheckBox.setVisibility(View.INVISIBLE);
				mixStatusText.setVisibility(View.VISIBLE);
				mixStatusText.setText("无法使用");
			} else {
				mixCheckBox.setVisibility(View.VISIBLE);
				mixStatusText.setText("");
				mixStatusText.setVisibility(View.GONE);
			}
		} else {
			mixCheckBox.setChecked(false);
			mixCheckBox.setVisibility(View.INVISIBLE);
			mixStatusText.setVisibility(View.VISIBLE);
			mixStatusText.setText("无法使用");
		}

		// If the chosen regular balance falls short, the code switches to mixing when that is
		// allowed. For example, with regular 5, gifted 10, amount 12 and no deduction: 5 < 12 but
		// 15 >= 12, so mix is checked and paying is enabled.
		if (coinCheckBox.isChecked()) {
			// Double.parseDouble(payAmount + "") yields payAmount itself, so this is a plain
			// comparison.
			if (mPreOrderInfo.getCoinData().getCoinNum() >= Double.parseDouble(payAmount + "")) {
				mBtPay.setEnabled(true);
				mBtPay.setText("支付");
			} else if (TextUtils.isEmpty(payInfo.getDeduction())
					&& !mPreOrderInfo.getCoinData().getZSCoinState().equals("0") && mPreOrderInfo.getCoinData().getZSCoinNum() > 0
					&& (mPreOrderInfo.getCoinData().getCoinNum() + mPreOrderInfo.getCoinData().getZSCoinNum() >= Double.parseDouble(payAmount + ""))) {
				mixCheckBox.setChecked(true);
				coinCheckBox.setChecked(false);
				coinZsCheckBox.setChecked(false);
				mBtPay.setEnabled(true);
				mBtPay.setText("支付");
			} else {
				mBtPay.setEnabled(false);
				mBtPay.setText("余额不足");
			}
		} else if (coinZsCheckBox.isChecked()) {
			if (mPreOrderInfo.getCoinData().getZSCoinNum() >= Double.parseDouble(payAmount + "")) {
				mBtPay.setEnabled(true);
				mBtPay.setText("支付");
			} else {
				mBtPay.setEnabled(false);
				mBtPay.setText("余额不足");
			}
		} else {
			mBtPay.setEnabled(false);
			mBtPay.setText("余额不足");
		}
	}

	private void initListener() {
		mPayOverCallBack = new PaymentResultCallback(this);

		backView.setOnClickListener(this);
		refreshView.setOnClickListener(this);
		mBtPay.setOnClickListener(this);
        coinCheckBox.setOnCheckedChangeListener(this);
        coinZsCheckBox.setOnCheckedChangeListener(this);
        mixCheckBox.setOnCheckedChangeListener(this);
	}

	/**
	 * Widgets are found by resource name inside mContentView, so this must follow the layout
	 * inflation in onCreate.
	 */
	private void initView() {
		backView = (ImageView) ReflectResource.getInstance(mContext).getWidgetView(mContentView, "tianmu_id_iv_back");
		refreshView = (ImageView) ReflectResource.getInstance(mContext).getWidgetView(mContentView, "tianmu_id_iv_refresh");
		mTvPayAmount = (TextView) ReflectResource.getInstance(mContext).getWidgetView(mContentView, "tianmu_id_tv_payamount");
		coinBalanceText = (TextView) ReflectResource.getInstance(mContext).getWidgetView(mContentView, "tianmu_id_tv_coin_balance");
		coinBalanceZsText = (TextView) ReflectResource.getInstance(mContext).getWidgetView(mContentView, "tianmu_id_tv_coin_balance_zs");
		coinBalanceZsUnitText = (TextView) ReflectResource.getInstance(mContext).getWidgetView(mContentView, "tianmu_id_tv_coin_balance_zs_unit");
		coinCheckBox = (CheckBox) ReflectResource.getInstance(mContext).getWidgetView(mContentView, "tianmu_id_cb_coin_select");
		coinZsCheckBox = (CheckBox) ReflectResource.getInstance(mContext).getWidgetView(mContentView, "tianmu_id_cb_coin_select_zs");
		mixCheckBox = (CheckBox) ReflectResource.getInstance(mContext).getWidgetView(mContentView, "tianmu_id_cb_coin_select_mix");
		mBtPay = (Button) ReflectResource.getInstance(mContext).getWidgetView(mContentView, "tianmu_id_bt_pay");
		coinStatusText = (TextView) ReflectResource.getInstance(mContext).getWidgetView(mContentView, "tianmu_id_tv_coin_status");
		coinZsStatusText = (TextView) ReflectResource.getInstance(mContext).getWidgetView(mContentView, "tianmu_id_tv_coin_zs_status");
		mixStatusText = (TextView) ReflectResource.getInstance(mContext).getWidgetView(mContentView, "tianmu_id_tv_mix_status");
	}

	/**
	 * An uncheck matters only when it leaves all three boxes off. A check unchecks the other two
	 * boxes, which re-enters this method with isChecked false; that call returns early because the
	 * clicked box is still on. The button then follows the new source's balance.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked) {
			if (!coinCheckBox.isChecked() && !coinZsCheckBox.isChecked()
					&& !mixCheckBox.isChecked()) {
				mBtPay.setEnabled(false);
				mBtPay.setText("请选择支付方式");
			}
			return;
		}

		if (buttonView.equals(coinCheckBox)) {//选择果币直接支付
			coinZsCheckBox.setChecked(false);
			mixCheckBox.setChecked(false);
			
			if (mPreOrderInfo.getCoinData().getCoinNum() >= Double.parseDouble(payAmount + "")) {
				mBtPay.setEnabled(true);
				mBtPay.setText("支付");
			} else {
				mBtPay.setEnabled(false);
				mBtPay.setText("余额不足");
			}
		} else if (buttonView.equals(coinZsCheckBox)) {//选择赠送果币
			coinCheckBox.setChecked(false);
			mixCheckBox.setChecked(false);
			
			if (mPreOrderInfo.getCoinData().getZSCoinNum() >= Double.parseDouble(payAmount + "")) {
				mBtPay.setEnabled(true);
				mBtPay.setText("支付");
			} else {
				mBtPay.setEnabled(false);
				mBtPay.setText("余额不足");
			}
		} else if ( buttonView.equals(mixCheckBox) )
		{
			coinCheckBox.setChecked(false);
			coinZsCheckBox.setChecked(false);
			
			// Mixing needs gifted coins that are unfrozen and positive, and the two balances
			// together must cover the amount.
			if (!mPreOrderInfo.getCoinData().getZSCoinState().equals("0") 
					&& mPreOrderInfo.getCoinData().getZSCoinNum() > 0
					&& mPreOrderInfo.getCoinData().getCoinNum() + mPreOrderInfo.getCoinData().getZSCoinNum() >= Double.parseDouble(payAmount + "") ) {
				mixCheckBox.setChecked(true);
				coinCheckBox.setChecked(false);
				coinZsCheckBox.setChecked(false);
				mBtPay.setEnabled(true);
				mBtPay.setText("支付");
			} else {
				mBtPay.setEnabled(false);
				mBtPay.setText("余额不足");
			}
		}
	}

	/**
	 * Views are matched by id; the back button closes the dialog through DialogManager2 before
	 * notifying actionCallback.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();

		if ( id == backView.getId() ) {
			DialogManager2.getInstance().dismissPayBalanceDialog();
			actionCallback.onActionResult(-1, null);
		} else if ( id == mBtPay.getId() ) {
			submitPayment();
		} else if ( id == refreshView.getId() ) {
			refreshCoins();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContentView = ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_dialog_paycenter_balance");
		// Full width, with the height wrapping the content.
		setContentView(mContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Order matters here: widgets must exist before initData fills them, and listeners are
		// attached last so the setChecked calls in initData fire no onCheckedChanged.
		initView();
		initData();
		initListener();
	}
}
