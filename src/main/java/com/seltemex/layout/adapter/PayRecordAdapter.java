/*
 * Lists PayRecord entries, showing each one's finish time, a signed amount and a type label. Rows
 * come from a named layout via ReflectResource, with the three text views cached in a
 * PayRecordHolder tag on first build. The record list is fixed at construction and must not be
 * null.
 */
package com.seltemex.layout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.bean.PayRecord;
import com.seltemex.layout.util.AssetTextReader;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

public class PayRecordAdapter extends BaseAdapter {
	private ArrayList<PayRecord> records;
	private Context mContext;
	public PayRecordAdapter(ArrayList<PayRecord> records, Context mContext) {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		this.records = records;
		this.mContext = mContext;
	}
	public int getCount() {
		return records.size();
	}

	public Object getItem(int position) {
		return records.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PayRecordHolder hold;
		if(convertView==null){
			convertView = ReflectResource.getInstance(mContext).getLayoutView(
					"tianmu_layout_item_fragment_account_pay_record");
			hold = new PayRecordHolder(this);
			hold.typeView = (TextView) ReflectResource
					.getInstance(mContext)
					.getWidgetView(convertView, "tianmu_id_tv_order_type");
			hold.timeView = (TextView) ReflectResource.getInstance(mContext)
					.getWidgetView(convertView, "tianmu_id_tv_order_time");
			hold.amountView = (TextView) ReflectResource.getInstance(mContext)
					.getWidgetView(convertView,
							"tianmu_id_tv_order_amount");
			convertView.setTag(hold);
		}else{
			hold = (PayRecordHolder)convertView.getTag();
		}
		PayRecord record = records.get(position);
		// The stored time string goes through parseDate and then formatDate, so the row shows the
		// fixed pattern rather than the stored text.
		hold.timeView.setText(AssetTextReader.formatDate(AssetTextReader.parseDate(record.getRecharge_finishTime()),"yyyy.MM.dd HH:mm:ss"));
		// Mode 0 is shown as an addition: an amount of 50 becomes "+50" in the yellow color with
		// the first label, while any other mode gives "-50" in black with the second label.
		if(record.getRecharge_mode()==0)
		{
			hold.amountView.setText("+"+record.getRecharge_amount());
			hold.amountView.setTextColor(ReflectResource.getInstance(mContext).getColor("tianmu_color_yellow_f9cf2d"));
			hold.typeView.setText("充值");
			
		}else{
			// Both branches set amount, color and type, so a recycled row keeps nothing from its
			// previous record.
			hold.amountView.setText("-"+record.getRecharge_amount());
			hold.amountView.setTextColor(ReflectResource.getInstance(mContext).getColor("tianmu_color_black"));
			hold.typeView.setText("消费");
		}
		return convertView;
	}

}
