/*
 * List adapter over PayVoucher rows. getView inflates the row layout by resource name through
 * ReflectResource and caches its three TextViews in a VoucherViewHolder stored as the view's tag;
 * a reused view gets its holder back from that tag. Each bind sets the select view's enabled
 * state, the status text and its visibility from the using code, and the voucher name.
 */
package com.seltemex.layout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.bean.PayVoucher;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

public class VoucherAdapter extends BaseAdapter {

    Context context;
    ArrayList<PayVoucher> list;

    public VoucherAdapter(Context context, ArrayList<PayVoucher> list){
        // never true; keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null? 0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        VoucherViewHolder viewHolder;
        // Widgets are looked up only when a new row is built; a recycled convertView already
        // carries its holder in the tag.
        if (convertView == null){
            viewHolder = new VoucherViewHolder(this);
            convertView = ReflectResource.getInstance(context).getLayoutView("tianmu_layout_item_activity_paycenter_list");
            viewHolder.voucherSelectView = (TextView) ReflectResource.getInstance(context).getWidgetView(convertView,"tianmu_id_cb_voucher_select");
            viewHolder.voucherNameView = (TextView) ReflectResource.getInstance(context).getWidgetView(convertView,"tianmu_id_tv_voucher_name");
            viewHolder.voucherStatusView = (TextView) ReflectResource.getInstance(context).getWidgetView(convertView,"tianmu_id_tv_voucher_status");
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (VoucherViewHolder) convertView.getTag();
        }

        // Enabled only when isSelect equals "1"; any other value disables the select view.
        viewHolder.voucherSelectView.setEnabled(list.get(position).getIsSelect().equals("1"));

        // The using code sets the status: "0" hides it but keeps its space, "1" and "2" show their
        // own fixed texts, and any other value, such as "3", shows a third text. Every branch sets
        // visibility, so a recycled row never keeps the previous row's state.
        if (list.get(position).getUsing().equals("0")){
            viewHolder.voucherStatusView.setVisibility(View.INVISIBLE);
        }else {
            if (list.get(position).getUsing().equals("1")){
                viewHolder.voucherStatusView.setText("使用中");
            }else if (list.get(position).getUsing().equals("2")){
                viewHolder.voucherStatusView.setText("已失效");
            }else {
                viewHolder.voucherStatusView.setText("不可在该区使用");
            }
            viewHolder.voucherStatusView.setVisibility(View.VISIBLE);
        }


        viewHolder.voucherNameView.setText(list.get(position).getType_name());


        return convertView;
    }
}
