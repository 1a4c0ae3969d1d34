/*
 * Shows PayInfo entries as items, each with an icon loaded by ImageLoader from getPayimg and a
 * name from getPayname. Each new item view is built from a named layout through ReflectResource,
 * and its two child views are cached in a PayTypeHolder set as the tag.
 */
package com.seltemex.layout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanor.imageloader.ImageLoader;
import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.bean.PayInfo;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

public class PayTypeAdapter extends BaseAdapter {
	Context context;
	ArrayList<PayInfo> list;
	private ImageLoader imageLoader;
	public PayTypeAdapter(Context context, ArrayList<PayInfo> list) {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		this.context = context;
		this.list = list;
		imageLoader = ImageLoader.getInstance(3, ImageLoader.Type.LIFO);
	}

	/**
	 * A null list is allowed here and counts as zero items.
	 */
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PayTypeHolder hold;
		// No view to reuse: build the layout and look up the icon and name views once.
		if (convertView == null) {
			hold = new PayTypeHolder(this);
			convertView = ReflectResource.getInstance(context).getLayoutView(
					"tianmu_layout_item_activity_paycenter_grid");
			hold.iconView = (ImageView) ReflectResource.getInstance(context)
					.getWidgetView(convertView, "tianmu_id_img_pay_type");
			hold.nameView = (TextView) ReflectResource.getInstance(context)
					.getWidgetView(convertView, "tianmu_id_tv_pay_name");
			convertView.setTag(hold);
		} else {
			hold = (PayTypeHolder) convertView.getTag();
		}
		// Icon and name are both set on every bind, so recycled item views show the current entry.
		imageLoader.loadImage(list.get(position).getPayimg(),hold.iconView,true);
		hold.nameView
				.setText(list.get(position).getPayname());
		return convertView;
	}

}
