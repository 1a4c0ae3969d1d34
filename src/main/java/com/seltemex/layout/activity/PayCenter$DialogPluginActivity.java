/*
 * Shows a payment dialog for the pre-order passed in the launching Intent, lets the user pick a
 * voucher and a payment method, and starts the payment. onCreate builds the view from named
 * resources. Then initData reads the order, initView fills and arranges the views from the order's
 * rebate and voucher data, and initListener wires the clicks. The chosen voucher is kept in a
 * field and copied into each payment request built later, while one shared callback turns
 * PayControl results into a single outcome. Each outcome closes the page and, when one is
 * registered, notifies the pay callback held by CallBackRegistry.
 */
package com.seltemex.layout.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.adapter.PayTypeAdapter;
import com.seltemex.layout.base.BaseActivity;
import com.seltemex.layout.bean.PayInfo;
import com.seltemex.layout.bean.PayInfoWrapper;
import com.seltemex.layout.bean.PayVoucher;
import com.seltemex.layout.bean.PreOrderInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.CallBackRegistry;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.pay.PayControl;
import com.seltemex.layout.util.AmountUtils;
import com.seltemex.layout.util.ToastUtils;
import com.seltemex.layout.widget.PayGridview;

import java.util.Collections;
import java.util.Comparator;

/**
 * Acts as its own click and grid-item listener. onClick tells views apart by comparing ids with
 * the fields set in initView, so those fields must be set before any click arrives.
 */
public class PayCenter$DialogPluginActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * 支付所需参数
	 */
	PreOrderInfo mPreOrderInfo;

	/**
	 * Root view inflated by name in onCreate; initView looks up every widget inside it, so it must
	 * be set before initView runs.
	 */
	private View mContentView;
	/**
	 * Shared by voucherPay and onItemClick as the result target for PayControl.startPay. Code 1
	 * carries a result string for alipayOver, 3 cancels, 5 succeeds, 6 fails, and any other code
	 * is ignored.
	 */
	private ActionCallBack mPayOverCallBack;
	/* 支付控制 */
	private PayControl mPayControl;
	/* 支付方式列表 */
	private PayTypeAdapter mPayTypeAdapter;
	// 关闭
	private ImageView mImgClose;
	// 产品信息
	private TextView mTvProductInfo;
	// 订单金额
	private TextView mOrderAmount;
	// 无优惠卷
	TextView mTvVoucherNull;
	/**
	 * Voucher row, switched as a pair with mLayoutRebate so that only one of the two blocks shows.
	 */
	LinearLayout mLayoutVoucher;
	/**
	 * Shown when the order has at least one voucher, in place of the no-voucher text.
	 */
	LinearLayout mLayoutVoucherSelect;
	TextView mTvVoucherAmount;
	private TextView mTvVoucherSelect;
	/* 已选中的代金券 */
	PayVoucher mSelectVoucher;
	/*返利*/
	LinearLayout mLayoutRebate;
	private TextView mTvRebate;
	/**
	 * Shows the amount still to pay: the order's pay amount, that amount minus the chosen voucher,
	 * or 0 when the voucher covers it all.
	 */
	TextView mTvPayAmount;
	/**
	 * Grid of payment methods; hidden only when a voucher covers the whole pay amount, so that
	 * mBtPay takes its place.
	 */
	PayGridview mPayGridview;
	/**
	 * Pay-with-voucher button, the alternative to mPayGridview; initView and the voucher dialog
	 * always show exactly one of the two.
	 */
	Button mBtPay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置透明背景
		getWindow().setBackgroundDrawable(
				ReflectResource.getInstance(this).getDrawable("tianmu_drawable_background_transparent"));
		// 点击window之外区域时，窗口不消失
		this.setFinishOnTouchOutside(false);

		mContentView = ReflectResource.getInstance(this).getLayoutView("tianmu_layout_activity_paycenter");

		setContentView(mContentView);

		// initData must run first because initView reads mPreOrderInfo, and initView must run
		// before initListener because the listeners are set on views it finds.
		initData();
		initView();
		initListener();
	}

	/**
	 * 初始化data
	 */
	private void initData() {
		Intent intent = getIntent();
		// Read without a null check, and initView calls methods on this object, so the launching
		// Intent must carry a PreOrderInfo under this key.
		mPreOrderInfo = (PreOrderInfo) intent.getSerializableExtra("pre_order_info");
	}

	/**
	 * 初始化监听listener
	 */
	private void initListener() {
		mPayOverCallBack = new ActionCallBack() {

			@Override
			public void onActionResult(int resultCode, Object dataObject) {
				switch (resultCode) {
					// 支付宝支付结束
					case 1:
						alipayOver((String) dataObject);
						break;
					case 3:
						callBackCancel();
						break;
					case 5:
						callBackSuccess();
						break;
					case 6:
						callBackFail();
						break;
				}
			}
		};
		mImgClose.setOnClickListener(this);
		mTvVoucherSelect.setOnClickListener(this);
		mBtPay.setOnClickListener(this);
		mPayGridview.setOnItemClickListener(this);
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		mImgClose = (ImageView) ReflectResource.getInstance(this).getWidgetView(mContentView,"tianmu_id_img_close");
		mTvProductInfo = (TextView) ReflectResource.getInstance(this).getWidgetView(mContentView,"tianmu_id_tv_product_info");
		mOrderAmount = (TextView) ReflectResource.getInstance(this).getWidgetView(mContentView,"tianmu_id_tv_orderamount_info");
		mTvVoucherNull = (TextView) ReflectResource.getInstance(this).getWidgetView(mContentView,"tianmu_id_tv_voucher_null");
		mLayoutVoucher = (LinearLayout) ReflectResource.getInstance(this).getWidgetView(mContentView,"tianmu_id_layout_voucher_info");
		mLayoutVoucherSelect = (LinearLayout) ReflectResource.getInstance(this).getWidgetView(mContentView,"tianmu_id_layout_voucher_select");
		mTvVoucherAmount = (TextView) ReflectResource.getInstance(this).getWidgetView(mContentView,"tianmu_id_tv_voucher_amount");
		mTvVoucherSelect = (TextView) ReflectResource.getInstance(this).getWidgetView(mContentView,"tianmu_id_tv_voucher_select");;
		mLayoutRebate= (LinearLayout) ReflectResource.getInstance(this).getWidgetView(mContentView,"tianmu_id_layout_rebate_info");
		mTvRebate = (TextView) ReflectResource.getInstance(this).getWidgetView(mContentView,"tianmu_id_tv_rebate");
		mTvPayAmount = (TextView) ReflectResource.getInstance(this).getWidgetView(mContentView,"tianmu_id_tv_payamount");
		mPayGridview = (PayGridview) ReflectResource.getInstance(this).getWidgetView(mContentView,"tianmu_id_grid_recharge");
		mBtPay = (Button) ReflectResource.getInstance(this).getWidgetView(mContentView,"tianmu_id_bt_pay");
		// 初始化支付列表
		mPayTypeAdapter = new PayTypeAdapter(this, mPreOrderInfo.getPayList());
		// The adapter and onItemClick both index getPayList(), so a grid position maps directly to
		// the PayInfo at that index.
		mPayGridview.setAdapter(mPayTypeAdapter);

		mTvProductInfo.setText(mPreOrderInfo.getProductName());
		mOrderAmount.setText("￥" + mPreOrderInfo.getAmount());
		mTvPayAmount.setText("" + mPreOrderInfo.getPayAmount());
		//判断是否存在返利
		double rebateValue = 10;
		// A rebate shows only for a value below 10. An empty rebate, or text that fails to parse
		// (the exception is swallowed and the value stays 10), falls through to the voucher
		// branch. Example: "9.5" shows the rebate row, while "10" or "abc" show the voucher row.
		if(TextUtils.isEmpty(mPreOrderInfo.getRebate())){
			rebateValue = 10;
		} else {
			try {
				rebateValue = Double.parseDouble(mPreOrderInfo.getRebate());
			} catch (Exception e) {
			}
		}
		// Rebate branch: the voucher block is hidden, no voucher is chosen, and payment goes only
		// through the method grid.
		if (!(rebateValue >= 10)) {
			mLayoutRebate.setVisibility(View.VISIBLE);
			mLayoutVoucher.setVisibility(View.GONE);
			mTvRebate.setText(mPreOrderInfo.getRebate());
			mPayGridview.setVisibility(View.VISIBLE);
			mBtPay.setVisibility(View.GONE);
		} else {
			mLayoutRebate.setVisibility(View.GONE);
			mLayoutVoucher.setVisibility(View.VISIBLE);
			// With no voucher list, or an empty one, the page shows the no-voucher text and pays
			// through the grid at the full pay amount.
			if (mPreOrderInfo.getVoucherList() == null
					|| mPreOrderInfo.getVoucherList().size() == 0) {
				mLayoutVoucherSelect.setVisibility(View.GONE);
				mTvVoucherNull.setVisibility(View.VISIBLE);
				mPayGridview.setVisibility(View.VISIBLE);
				mBtPay.setVisibility(View.GONE);
			} else {
				// Any parse error in a voucher's times or minimum is caught below and leaves
				// mSelectVoucher null, because a voucher is stored only right before the loop
				// breaks.
				try {
					// 取当前时间戳
					final long currentTime = (long) AmountUtils.toSeconds(System.currentTimeMillis(), 1000.0);
					// 按到期时间排序
					Collections.sort(mPreOrderInfo.getVoucherList(), new Comparator<PayVoucher>() {
						// Sorts by expiry ascending: frest is now minus the expiry time, and the
						// larger value is placed first. Example: now 50 with expiries 100 and 200
						// gives -50 and -150, so compare returns -1 and the voucher ending at 100
						// comes first.
						@Override
						public int compare(PayVoucher fvoucher, PayVoucher svoucher) {
							// 剩余时间最少的排前面
							long frest = currentTime - Long.parseLong(fvoucher.getType_etime());
							long srest = currentTime - Long.parseLong(svoucher.getType_etime());
							if (frest < srest) {
								return 1;
							} else if (frest > srest) {
								return -1;
							} else {
								return 0;
							}
						}
					});
					// 默认选中第一张可用的代金券
					for(PayVoucher voucher : mPreOrderInfo.getVoucherList()){
						// Picks the first voucher that is not in use ("0"), whose minimum is at
						// most the pay amount, and whose start and end times, multiplied by 1000
						// to match milliseconds, enclose now. Because of the sort, this is the
						// eligible voucher that expires soonest.
						if (voucher.getUsing().equals("0") && mPreOrderInfo.getPayAmount()>=Double.parseDouble(voucher.getType_Minimum())
								 && System.currentTimeMillis()<=AmountUtils.multiply(Double.parseDouble((voucher.getType_etime())), 1000.0)
								 && System.currentTimeMillis()>=AmountUtils.multiply(Double.parseDouble((voucher.getType_stime())), 1000.0)){
							voucher.setIsSelect("1");
							mSelectVoucher = voucher;
							break;
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				if (mSelectVoucher == null) {
					mTvVoucherAmount.setText("未使用");
				} else {
					mTvVoucherAmount.setText("-" + mSelectVoucher.getType_amount());
					// When the voucher amount is at least the pay amount, nothing is left to pay,
					// so the grid is swapped for the voucher pay button and 0 is shown. Example: a
					// voucher of 10 on a pay amount of 8 shows 0, while a voucher of 5 on 8 shows
					// 3 via AmountUtils.subtract.
					if(Double.parseDouble(mSelectVoucher.getType_amount().trim()) >= Double.parseDouble(""+mPreOrderInfo.getPayAmount())) {
						mPayGridview.setVisibility(View.GONE);
						mBtPay.setVisibility(View.VISIBLE);
						mTvPayAmount.setText("0");
					}else{
						mPayGridview.setVisibility(View.VISIBLE);
						mBtPay.setVisibility(View.GONE);
						mTvPayAmount.setText(""+ AmountUtils.subtract(mPreOrderInfo.getPayAmount(),Double.parseDouble(mSelectVoucher.getType_amount().trim())));
					}
				}
				// Reached with or without a chosen voucher, so the user can still open the voucher
				// dialog.
				mLayoutVoucherSelect.setVisibility(View.VISIBLE);
				mTvVoucherNull.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 平台币支付
	 * */
	private void payToLB(PayInfoWrapper infoWrapper) {
		// A selected voucher marked "1" blocks the balance payment with a toast and no dialog;
		// with no voucher selected, the dialog opens directly.
		if(mSelectVoucher !=null && mSelectVoucher.getUsing().equals("1")){
			ToastUtils.showToast(PayCenter$DialogPluginActivity.this,"(云石)该代金券使用中，请稍后再试！",Toast.LENGTH_SHORT);
		}else {
			// The balance dialog takes the already built wrapper. Its code 1 maps to success and 0
			// to failure, both finishing the page first; any other code leaves the page open.
			DialogManager2.getInstance().showPayBalanceDialog(PayCenter$DialogPluginActivity.this,
				mPreOrderInfo, infoWrapper, new ActionCallBack() {

					@Override
					public void onActionResult(int resultCode, Object dataObject) {
						switch (resultCode) {
							// 成功
							case 1:
								finish();
								if (CallBackRegistry.getInstance().getPayCallBack() != null) {
									CallBackRegistry.getInstance().getPayCallBack().onPaySuccess();
								}
								break;
							// 失败
							case 0:
								finish();
								if (CallBackRegistry.getInstance().getPayCallBack() != null) {
									CallBackRegistry.getInstance().getPayCallBack().onPayFailed();
								}
								break;
						}
					}
				});
		}
	}

	/**
	 * 代金券支付
	 */
	private void voucherPay(){
		// mBtPay is shown only when a voucher is chosen, but this guard also covers a call without
		// one.
		if(mSelectVoucher == null){
			ToastUtils.showToast("未选择代金券付款", PayCenter$DialogPluginActivity.this);
			return;
		}
		// Copies the order fields into a new wrapper with method 13 and a fixed bank code, plus
		// the voucher's amount, key and type; this path is reached from mBtPay, which shows when
		// the voucher covers the pay amount.
		PayInfoWrapper infoWrapper = new PayInfoWrapper();
		infoWrapper.setAmount(mPreOrderInfo.getAmount());
		infoWrapper.setOrder(mPreOrderInfo.getOrder());
		infoWrapper.setServerNum(mPreOrderInfo.getServerNum());
		infoWrapper.setServerName(mPreOrderInfo.getServerName());
		infoWrapper.setPlayerName(mPreOrderInfo.getPlayerName());
		infoWrapper.setPlayerId(mPreOrderInfo.getPlayerId());
		infoWrapper.setExtra(mPreOrderInfo.getExtra());
		infoWrapper.setProductName(mPreOrderInfo.getProductName());
		infoWrapper.setPayMethod(13);
		infoWrapper.setOrderSign(mPreOrderInfo.getOrderSign());
		infoWrapper.setBank("VOUYL");
		infoWrapper.setUseVoucher(true);
		infoWrapper.setDeduction(mSelectVoucher.getType_amount());
		infoWrapper.setVouKey(mSelectVoucher.getVoucher_key());
		infoWrapper.setVouType(mSelectVoucher.getType_id());
		// The progress dialog opened here is closed by whichever callBack method this request's
		// result reaches through mPayOverCallBack.
		DialogManager2.getInstance().showMessageDialog(PayCenter$DialogPluginActivity.this, "正在支付中...");
		// 取消上一次的支付请求
		if (mPayControl != null) {
			// An earlier PayControl, if any, gets cancelRequest before a new one replaces it in
			// mPayControl, which callBackCancel may cancel in turn.
			mPayControl.cancelRequest();
		}
		mPayControl = new PayControl(PayCenter$DialogPluginActivity.this);
		mPayControl.startPay(infoWrapper, mPayOverCallBack);
	}

	/**
	 * 支付宝回来
	 *
	 * @param result_success 9000成功 8000处理中 6001cancel 4000/6002失败
	 */
	public void alipayOver(String result_success) {
		// Any code not listed here is ignored, leaving the page and any progress dialog open.
		if (result_success.equals("9000")) {
			callBackSuccess();
		} else if (result_success.equals("8000")) {
			callBackChecking();
		} else if (result_success.equals("6001")) {
			callBackCancel();
		} else if (result_success.equals("4000")) {
			callBackFail();
		} else if (result_success.equals("6002")) {
			callBackFail();
		}
	}

	/**
	 * 点卡
	 */
	public void cardPayOver(String result) {
		// Exact string match; any other result is ignored.
		if (result.equals("card_pay_success")) {
			// 成功
			callBackSuccess();
		} else if (result.equals("card_pay_fail")) {
			// 失败
			callBackFail();
		} else if (result.equals("card_pay_cancel")) {
			// 取消
			callBackCancel();
		}
	}

	/**
	 * 微信公共号支付回调
	 */
	public void wxgfPayOver(String result) {
		// Uses contains rather than equals, so a longer result string carrying one of these tokens
		// still matches; the success token is checked first.
		if (result.contains("wxgfh5_success")) {
			callBackSuccess();
		} else if (result.contains("wxgfh5_paying")) {
			callBackChecking();
		} else if (result.contains("wxgfh5_cancel")) {
			// 取消
			callBackCancel();
		}
	}

	/**
	 * 支付回调 canceled
	 */
	final void callBackCancel() {
		// Only the cancel path stops the pending PayControl request; success, failure and checking
		// leave it alone.
		if (mPayControl != null) {
			mPayControl.cancelRequest();
		}
		DialogManager2.getInstance().dismissMessageDialog();
		// The page is finished before the registered callback is told, and the notification is
		// skipped when none is registered.
		finish();
		if (CallBackRegistry.getInstance().getPayCallBack() != null) {
			CallBackRegistry.getInstance().getPayCallBack().onPayCancel();
		}
	}

	/**
	 * 支付回调 fail
	 */
	final void callBackFail() {
		// Reached from shared callback code 6, the card failure result and the codes 4000 and
		// 6002.
		DialogManager2.getInstance().dismissMessageDialog();
		finish();
		if (CallBackRegistry.getInstance().getPayCallBack() != null) {
			CallBackRegistry.getInstance().getPayCallBack().onPayFailed();
		}
	}

	/**
	 * 支付回调 checking
	 */
	private void callBackChecking() {
		// Reached for an in-progress result (8000 or the paying token). The page still closes, and
		// the caller gets onPayChecking rather than a final result.
		DialogManager2.getInstance().dismissMessageDialog();
		finish();
		if (CallBackRegistry.getInstance().getPayCallBack() != null) {
			CallBackRegistry.getInstance().getPayCallBack().onPayChecking();
		}
	}

	/**
	 * 支付回调 success
	 */
	final void callBackSuccess() {
		DialogManager2.getInstance().dismissMessageDialog();
		finish();
		if (CallBackRegistry.getInstance().getPayCallBack() != null) {
			CallBackRegistry.getInstance().getPayCallBack().onPaySuccess();
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not close the page at once: the exit confirmation dialog decides, and any
		// result it sends ends the page as a cancel.
		DialogManager2.getInstance().showExitPayDialog(PayCenter$DialogPluginActivity.this,
			new ActionCallBack() {

				@Override
				public void onActionResult(int resultCode, Object dataObject) {
					finish();
					// 支付回调cancel
					callBackCancel();
				}
			});
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The close icon goes through the same exit dialog as the back key.
		if (id == mImgClose.getId()){
			DialogManager2.getInstance().showExitPayDialog(PayCenter$DialogPluginActivity.this,
					new ActionCallBack() {

						@Override
						public void onActionResult(int resultCode, Object dataObject) {
							finish();
							// 支付回调cancel
							callBackCancel();
						}
					});
		} else if (id == mBtPay.getId()){
			voucherPay();
		} else if (id == mTvVoucherSelect.getId()){
			// The voucher dialog gets the pay amount and the full voucher list. Code 0 clears the
			// choice, code 1 passes the chosen PayVoucher, and any other code changes nothing.
			DialogManager2.getInstance().showVoucherDialog(
					PayCenter$DialogPluginActivity.this,mPreOrderInfo.getPayAmount(),mPreOrderInfo.getVoucherList(),new ActionCallBack() {
						@Override
						public void onActionResult(int resultCode, Object dataObject) {
							switch (resultCode) {
								// 不使用代金券
								case 0:
									// Clearing every isSelect flag keeps the list in step with
									// mSelectVoucher being null, and the view goes back to the
									// full pay amount through the grid.
									for(int i=0;i<mPreOrderInfo.getVoucherList().size();i++){
										mPreOrderInfo.getVoucherList().get(i).setIsSelect("0");
									}
									mSelectVoucher = null;
									mLayoutRebate.setVisibility(View.GONE);
									mTvVoucherNull.setVisibility(View.GONE);
									mLayoutVoucher.setVisibility(View.VISIBLE);
									mLayoutVoucherSelect.setVisibility(View.VISIBLE);
									mTvVoucherAmount.setText("未使用");
									mPayGridview.setVisibility(View.VISIBLE);
									mBtPay.setVisibility(View.GONE);
									mTvPayAmount.setText(mPreOrderInfo.getPayAmount()+"");
									break;
								// 选中代金券
								case 1:
									mLayoutRebate.setVisibility(View.GONE);
									mTvVoucherNull.setVisibility(View.GONE);
									mLayoutVoucher.setVisibility(View.VISIBLE);
									mLayoutVoucherSelect.setVisibility(View.VISIBLE);
									mSelectVoucher = (PayVoucher) dataObject;
									for(int i=0;i<mPreOrderInfo.getVoucherList().size();i++){
										// Vouchers are matched by voucher_key, so entries sharing
										// the chosen key are flagged "1" and all others "0".
										if(mPreOrderInfo.getVoucherList().get(i).getVoucher_key().equals(mSelectVoucher.getVoucher_key())){
											mPreOrderInfo.getVoucherList().get(i).setIsSelect("1");
										}else{
											mPreOrderInfo.getVoucherList().get(i).setIsSelect("0");
										}
									}
									mTvVoucherAmount.setText("-" + mSelectVoucher.getType_amount());
									// Same rule as in initView: a voucher that covers the pay
									// amount shows the pay button and 0; otherwise the grid shows
									// with the remainder.
									if(Double.parseDouble(mSelectVoucher.getType_amount().trim()) >= Double.parseDouble(""+mPreOrderInfo.getPayAmount())) {
										mPayGridview.setVisibility(View.GONE);
										mBtPay.setVisibility(View.VISIBLE);
										mTvPayAmount.setText("0");
									}else{
										mPayGridview.setVisibility(View.VISIBLE);
										mBtPay.setVisibility(View.GONE);
										mTvPayAmount.setText(""+AmountUtils.subtract(mPreOrderInfo.getPayAmount(),Double.parseDouble(mSelectVoucher.getType_amount().trim())));
									}
									break;
							}
						}
					});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only forwards to the superclass; no request code is handled here.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, int position,long id) {

		PayInfo payInfo = mPreOrderInfo.getPayList().get(position);
		// Only method ids 1, 2, 3 and 12 are handled; any other id shows a not-supported toast
		// naming the method.
		if(payInfo.getId() == 1 || payInfo.getId() == 12
				|| payInfo.getId() == 3 || payInfo.getId() == 2){

			PayInfoWrapper infoWrapper = new PayInfoWrapper();
			infoWrapper.setAmount(mPreOrderInfo.getAmount());
			infoWrapper.setOrder(mPreOrderInfo.getOrder());
			infoWrapper.setServerNum(mPreOrderInfo.getServerNum());
			infoWrapper.setServerName(mPreOrderInfo.getServerName());
			infoWrapper.setPlayerName(mPreOrderInfo.getPlayerName());
			infoWrapper.setPlayerId(mPreOrderInfo.getPlayerId());
			infoWrapper.setExtra(mPreOrderInfo.getExtra());
			infoWrapper.setProductName(mPreOrderInfo.getProductName());
			infoWrapper.setPayMethod(payInfo.getId());
			infoWrapper.setOrderSign(mPreOrderInfo.getOrderSign());
			infoWrapper.setBank(payInfo.getPaybank());
			// The voucher chosen in initView or the voucher dialog, if any, goes with each grid
			// payment.
			if (mSelectVoucher != null) {
				infoWrapper.setUseVoucher(true);
				infoWrapper.setDeduction(mSelectVoucher.getType_amount());
				infoWrapper.setVouKey(mSelectVoucher.getVoucher_key());
				infoWrapper.setVouType(mSelectVoucher.getType_id());
			} else {
				infoWrapper.setUseVoucher(false);
			}
			// Id 3 goes to the balance dialog instead of PayControl, so neither the progress
			// dialog nor mPayOverCallBack is used for it.
			if(payInfo.getId() == 3){
				payToLB(infoWrapper);
			}else{
				DialogManager2.getInstance().showMessageDialog(PayCenter$DialogPluginActivity.this, "正在支付中...");
				// 取消上一次的支付请求
				if (mPayControl != null) {
					// Same replacement of the earlier PayControl as in voucherPay, so both paths
					// report through the one shared callback.
					mPayControl.cancelRequest();
				}
				mPayControl = new PayControl(PayCenter$DialogPluginActivity.this);
				mPayControl.startPay(infoWrapper, mPayOverCallBack);
			}
		} else {
			ToastUtils.showToast("(云石)暂不支持" + payInfo.getPayname() + "支付",PayCenter$DialogPluginActivity.this);
		}
	}
}
