/*
 * Voucher list shown during payment. The constructor builds the list with a leading "no voucher"
 * entry, and onCreate binds it to a VoucherAdapter and scrolls to the preselected row. A tap
 * either refuses the voucher with a toast or closes the dialog through DialogManager2 and reports
 * to callback, which must not be null because taps call it unchecked. payAmount is used only for
 * each voucher's minimum-spend check.
 */
package com.seltemex.layout.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.adapter.VoucherAdapter;
import com.seltemex.layout.base.BaseNothingDialog;
import com.seltemex.layout.bean.PayVoucher;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.AmountUtils;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

public class SelectVoucherDialog extends BaseNothingDialog implements View.OnClickListener,AdapterView.OnItemClickListener {

	private View mContentView;
	private ListView voucherListView;
	private VoucherAdapter voucherAdapter;
	private ImageView backButton;
	private double payAmount;
	private ActionCallBack callback;

	/**
	 * Package-visible; when any vouchers were passed, index 0 is the placeholder, so each row
	 * position is its input index plus one.
	 */
	ArrayList<PayVoucher> vouchers;
	/**
	 * Row of the preselected voucher, or 0 when none is marked or no vouchers were passed.
	 */
	private int selectedPosition;

	public SelectVoucherDialog(Context context,double payAmount, ArrayList<PayVoucher> vouchers,
			ActionCallBack callback) {
		super(context);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		this.payAmount = payAmount;
		this.vouchers = new ArrayList<PayVoucher>();
		// Null or empty input leaves vouchers empty, without even the placeholder.
		if(vouchers != null && vouchers.size() >= 1){
			for(int i=0;i<vouchers.size();i++){
				// The first voucher with isSelect "1" wins. For example, input [A "0", B "1"]
				// gives selectedPosition 2, because the placeholder shifts B down.
				if(vouchers.get(i).getIsSelect().equals("1")){
					selectedPosition = i+1;
					break;
				}
			}
			PayVoucher payVoucher = new PayVoucher();
			payVoucher.setType_name("未选择代金券");
			payVoucher.setType_id("-1");
			payVoucher.setType_Minimum("0");
			payVoucher.setType_amount("0");
			payVoucher.setUsing("0");
			// The placeholder is marked selected only when no input voucher was.
			if(selectedPosition > 0){
				payVoucher.setIsSelect("0");	
			}else{
				payVoucher.setIsSelect("1");
			}
			
			this.vouchers.add(payVoucher);
			this.vouchers.addAll(vouchers);
		}
		
		this.callback = callback;
	}

	private void initData(){
		voucherAdapter = new VoucherAdapter(mContext, vouchers);
		voucherListView.setAdapter(voucherAdapter);
		voucherListView.setSelection(selectedPosition);
	}
	
	private void initListener() {
		backButton.setOnClickListener(this);
		voucherListView.setOnItemClickListener(this);
	}

	private void initView() {
		backButton = (ImageView)ReflectResource.getInstance(mContext).getWidgetView(mContentView,"tianmu_id_iv_back");
		voucherListView = (ListView)ReflectResource.getInstance(mContext).getWidgetView(mContentView,"tianmu_id_lv_voucher");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mContentView = ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_dialog_select_voucher");
		setContentView(mContentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		initView();
		initData();
		initListener();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PayVoucher payVoucher = vouchers.get(position);
		// Only using "0" can be picked; "1", "2" and any other value each get their own refusal
		// toast.
		if(payVoucher.getUsing().equals("0")){//未使用
			if(payVoucher.getType_id().equals("-1")){//取消使用代金券
				DialogManager2.getInstance().dismissVoucherDialog();
				// Action 0 with a null voucher means paying without one.
				callback.onActionResult(0, null);
			}else{
				// The minimum is a decimal string: with payAmount 30 and minimum "50", the toast
				// shows and the dialog stays open.
				if(payAmount < Double.parseDouble(vouchers.get(position).getType_Minimum())){//金额不满足
					ToastUtils.showToast("(晨星)该代金券最低消费金额为" + vouchers.get(position).getType_Minimum() + "元", mContext);
				}else if(System.currentTimeMillis() > AmountUtils.multiply(Double.parseDouble(vouchers.get(position).getType_etime()) , 1000.0)){//已过期
					ToastUtils.showToast("(晨星)该代金券已过期", mContext);
				}else if(System.currentTimeMillis() < AmountUtils.multiply(Double.parseDouble(vouchers.get(position).getType_stime()) , 1000.0)){//未启用
					ToastUtils.showToast("(晨星)该代金券未启用",mContext);			}else{
					DialogManager2.getInstance().dismissVoucherDialog();
					// Action 1 carries the chosen voucher.
					callback.onActionResult(1, vouchers.get(position));
				}
			}
		}else if(payVoucher.getUsing().equals("1")){//正在使用
			ToastUtils.showToast("(晨星)该代金券正在使用中，请稍后再试", mContext);
		}else if(payVoucher.getUsing().equals("2")){//失效
			ToastUtils.showToast("(晨星)该代金券已失效", mContext);
		}else{
			ToastUtils.showToast("(晨星)该代金券不可在该区使用", mContext);
		}
	}

	@Override
	public void onClick(View v) {
		int vId = v.getId();
		// Back closes the list without calling callback.
		if(vId == backButton.getId()){
			DialogManager2.getInstance().dismissVoucherDialog();
		}
	}

}
