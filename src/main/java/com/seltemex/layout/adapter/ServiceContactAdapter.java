/*
 * Lists customer contact ways, one row per entry, showing the entry's title and content. Widgets
 * are looked up by resource name once per new row and cached in ContactWayViewHolder through the
 * view tag. Each bind attaches a fresh ContactWayClickListener to the row's link area, so a tap
 * acts on that row's entry.
 */
package com.seltemex.layout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.bean.CusContactWay;

import java.util.ArrayList;

public class ServiceContactAdapter extends BaseAdapter {

    /**
     * Package-private so ContactWayClickListener can use it to start the dialer or chat activity
     * and to show toasts.
     */
    Context mContext;

    private ArrayList<CusContactWay> list;

    public ServiceContactAdapter(Context mContext, ArrayList list) {
        super();
        this.mContext = mContext;
        // The list is stored as given; its elements must be CusContactWay.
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
        ContactWayViewHolder holder = null;
        // Inflates and looks up widgets only for a new row; a recycled row reuses the holder in
        // its tag.
        if (view == null) {
            view = ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_item_customer_link_type");
            holder = new ContactWayViewHolder(this);
            holder.typeText = (TextView) ReflectResource.getInstance(mContext).getWidgetView(view, "tianmu_id_tv_cus_link_type");
            holder.valueText = (TextView) ReflectResource.getInstance(mContext).getWidgetView(view, "tianmu_id_tv_cus_link_value");
            holder.linkLayout = (LinearLayout) ReflectResource.getInstance(mContext).getWidgetView(view, "tianmu_id_view_link");
            view.setTag(holder);
        } else {
            holder = (ContactWayViewHolder) view.getTag();
        }
        final CusContactWay contactWay = list.get(i);
        holder.typeText.setText(contactWay.getTitle().toString());
        holder.valueText.setText(contactWay.getContent().toString());
        // Replaces the previous listener on every bind, so a recycled row never acts on its old
        // entry.
        holder.linkLayout.setOnClickListener(new ContactWayClickListener(this, contactWay));

        return view;
    }

}
