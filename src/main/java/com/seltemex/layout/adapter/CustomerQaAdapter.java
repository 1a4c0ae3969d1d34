/*
 * Adapter for an expandable question-and-answer list. Each row shows a question and, when the
 * entry's expand flag is set, its answer with an up arrow. Row widgets are found once by resource
 * name and cached in a holder kept as the view tag. A tap on the title area goes to
 * QaClickListener, which flips the flag and reports the row's position to the scroll listener.
 * Because the expand state lives in each entry, it survives row recycling.
 */
package com.seltemex.layout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.bean.CusQaInfo;

import java.util.ArrayList;

public class CustomerQaAdapter extends BaseAdapter {

    private ArrayList<CusQaInfo> list;
    private Context mContext;

    public void setScrollListener(CustomerQaAdapter$OnChangeScrollHeighListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * Read by QaClickListener whenever a row expands, so it must be set through setScrollListener
     * before any row can be tapped open.
     */
    CustomerQaAdapter$OnChangeScrollHeighListener scrollListener;

    /**
     * The list is stored as given, so its elements must be CusQaInfo, and later changes to it show
     * after the adapter is refreshed.
     */
    public CustomerQaAdapter(Context mContext, ArrayList list) {
        super();
        this.mContext = mContext;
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
        // The position doubles as the id, so ids are not stable if the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        CustomerQaHolder holder = null;
        // A new row is inflated only when no recycled view is passed in; otherwise the holder
        // stored in its tag is reused.
        if (view == null) {
            view = ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_item_fragment_account_customer");
            holder = new CustomerQaHolder(this);
            holder.titleView = (TextView) ReflectResource.getInstance(mContext)
                    .getWidgetView(view, "tianmu_id_tv_qa_title");
            holder.contentView = (TextView) ReflectResource.getInstance(mContext)
                    .getWidgetView(view, "tianmu_id_tv_qa_content");
            holder.logoImage = (ImageView) ReflectResource.getInstance(mContext)
                    .getWidgetView(view, "tianmu_id_iv_expand");
            holder.bodyLayout = (RelativeLayout) ReflectResource.getInstance(mContext)
                    .getWidgetView(view, "tianmu_id_layout_qa_title");
            holder.rootView = ReflectResource.getInstance(mContext)
                    .getWidgetView(view, "tianmu_id_spaceView");
            view.setTag(holder);
        } else {
            holder = (CustomerQaHolder) view.getTag();
        }

        // Every bind sets the text, arrow and answer visibility from the entry, so a recycled row
        // never keeps the previous entry's state.
        final CusQaInfo info = list.get(i);
        holder.titleView.setText(info.getQuestion());
        holder.contentView.setText(info.getAnswer());

        if (info.isExpand()) {
            holder.logoImage.setImageDrawable(ReflectResource.getInstance(mContext)
                    .getDrawable("tianmu_drawable_arrow_up"));
            holder.contentView.setVisibility(View.VISIBLE);
        } else {
            holder.logoImage.setImageDrawable(ReflectResource.getInstance(mContext)
                    .getDrawable("tianmu_drawable_arrow_down"));
            holder.contentView.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind, so it captures the current holder, entry and
        // row view rather than those of the row's last use.
        holder.bodyLayout.setOnClickListener(new QaClickListener(this, holder, info, view));
        return view;
    }
}
