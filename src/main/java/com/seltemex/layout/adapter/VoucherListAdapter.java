/*
 * Lists payment vouchers. Each row shows the voucher's name, its expiry time formatted from a
 * millisecond-style numeric string, and a status label. The status code picks the label text and
 * matching backgrounds for the label and the row's top area. Widgets are found by resource name
 * for new rows and cached in PayVoucherViewHolder through the view tag.
 */
package com.seltemex.layout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.bean.PayVoucher;
import com.seltemex.layout.util.AssetTextReader;

import java.util.ArrayList;

public class VoucherListAdapter extends BaseAdapter {

    private Context mContext;

    private ArrayList<PayVoucher> list;

    public VoucherListAdapter(Context context, ArrayList list) {
        super();
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A holder is created on every call, but for a recycled row it is replaced by the one
        // stored in its tag.
        PayVoucherViewHolder holder = new PayVoucherViewHolder(this);
        if (view == null) {
            view = ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_item_vouchers");
            holder.nameText = (TextView) ReflectResource.getInstance(mContext).getWidgetView(view, "tianmu_id_tv_vou_name");
            holder.statusText = (TextView) ReflectResource.getInstance(mContext).getWidgetView(view, "tianmu_id_tv_vou_type");
            holder.timeText = (TextView) ReflectResource.getInstance(mContext).getWidgetView(view, "tianmu_id_tv_vou_time");
            holder.topLayout = (RelativeLayout) ReflectResource.getInstance(mContext).getWidgetView(view, "tianmu_id_bg_vou_top");
            view.setTag(holder);
        } else {
            holder = (PayVoucherViewHolder) view.getTag();
        }
        PayVoucher voucher = list.get(i);
        holder.nameText.setText(voucher.getType_name());
        // type_etime is parsed with Long.parseLong, so a non-numeric or empty value throws
        // NumberFormatException during binding.
        holder.timeText.setText("截至：" + AssetTextReader.formatTime(Long.parseLong(voucher.getType_etime())));
        String status = voucher.getUsing();
        //0:未使用 1:已使用 其他:已过期
        if (status.equals("0")) {
            holder.statusText.setText("未使用");
            // Each branch sets both backgrounds, so a recycled row never keeps another voucher's
            // colors.
            holder.statusText.setBackgroundDrawable(ReflectResource.getInstance(mContext).getDrawable("tianmu_drawable_background_vouchers_corners_new"));
            holder.topLayout.setBackgroundDrawable(ReflectResource.getInstance(mContext).getDrawable("tianmu_drawable_background_vouchers_top_corner_new"));
        } else if (status.equals("1")) {
            holder.statusText.setText("已使用");
            holder.statusText.setBackgroundDrawable(ReflectResource.getInstance(mContext).getDrawable("tianmu_drawable_background_vouchers_corners_used"));
            holder.topLayout.setBackgroundDrawable(ReflectResource.getInstance(mContext).getDrawable("tianmu_drawable_background_vouchers_top_corner_used"));
        } else {
            holder.statusText.setText("已过期");
            holder.statusText.setBackgroundDrawable(ReflectResource.getInstance(mContext).getDrawable("tianmu_drawable_background_vouchers_corners_other"));
            holder.topLayout.setBackgroundDrawable(ReflectResource.getInstance(mContext).getDrawable("tianmu_drawable_background_vouchers_top_corner_other"));
        }
        return view;
    }
}
