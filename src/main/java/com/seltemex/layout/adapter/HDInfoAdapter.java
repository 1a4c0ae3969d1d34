/*
 * Lists HDInfo items, showing each one's article title, publish time and image in a row built from
 * a named layout through ReflectResource. The first bind of a row caches its three child views in
 * an HDInfoHolder stored as the view's tag, and later binds of that recycled row read the holder
 * back. The list is fixed at construction, with no setter.
 */
package com.seltemex.layout.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanor.imageloader.ImageLoader;
import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.bean.HDInfo;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

public class HDInfoAdapter extends BaseAdapter {
	private ArrayList<HDInfo> list;
	private ImageLoader imageLoader;
	private Context mContext;

	public HDInfoAdapter(Context mContext, ArrayList<HDInfo> list) {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		this.mContext = mContext;
		this.list = list;
		imageLoader = ImageLoader.getInstance(3, ImageLoader.Type.LIFO);
	}

	/**
	 * The list passed to the constructor must not be null, since size() is called on it directly.
	 */
	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {

		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		HDInfoHolder hold;
		if (convertView == null) {
			convertView = ReflectResource.getInstance(mContext).getLayoutView(
					"tianmu_layout_item_huodong");
			hold = new HDInfoHolder(this);
			hold.titleView = (TextView) ReflectResource
					.getInstance(mContext)
					.getWidgetView(convertView, "tianmu_id_tv_hd_title");
			hold.dateView = (TextView) ReflectResource.getInstance(mContext)
					.getWidgetView(convertView, "tianmu_id_tv_hd_date");
			hold.picView = (ImageView) ReflectResource.getInstance(mContext)
					.getWidgetView(convertView, "tianmu_id_img_hd_pic");

			convertView.setTag(hold);
		} else {
			hold = (HDInfoHolder) convertView.getTag();
		}
		HDInfo info=list.get(position);
		hold.titleView.setText(info.getArticle_title());
		hold.dateView.setText(info.getPublish_time());
		// The same gray drawable is applied as background on every bind, underneath the image
		// content that loadImage is given the view for.
		Drawable drawable = ReflectResource.getInstance(mContext).getDrawable(
				"tianmu_drawable_background_gray_radiu");
		hold.picView.setBackgroundDrawable(drawable);
		imageLoader.loadImage(list.get(position).getArticle_img_src(),
				hold.picView, true);
		return convertView;
	}

}
