/*
 * Lists gifts with their name, gift_etime value, key and logo, and gives each row's copy view a
 * CopyGiftKeyListener that puts that gift's key on the clipboard. Rows are built from a named
 * layout through ReflectResource; the six child views are cached once per new row in a
 * MyGiftHolder kept in the tag. setGifts replaces the list, and a null list reports zero rows.
 */
package com.seltemex.layout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.imageloader.ImageLoader;
import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.bean.GameGift;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.List;

public class MyGiftAdapter extends BaseAdapter {
	private List<GameGift> gifts;
	private ImageLoader imageLoader;
	/**
	 * Package-private because CopyGiftKeyListener reads it to reach the clipboard service and to
	 * show its toast.
	 */
	Context mContext;
	public MyGiftAdapter(Context mContext, List<GameGift> gifts) {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		this.mContext = mContext;
		this.gifts = gifts;
		imageLoader = ImageLoader.getInstance(3,ImageLoader.Type.LIFO);	
	}
	/**
	 * Stores the list by reference; passing null empties the view because getCount then returns 0.
	 */
	public void setGifts(List<GameGift> mgifts)
	{
		this.gifts = mgifts;
		this.notifyDataSetChanged();
	}
	public int getCount() {
		return gifts!=null ? gifts.size() : 0;
	}

	public Object getItem(int position) {
		return gifts.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		MyGiftHolder hodler;
		// New row: the holder is created first, then filled with the six views found in the
		// freshly built layout.
		if(convertView==null){
			hodler = new MyGiftHolder(this);
			convertView =  ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_item_fragment_gift_my");
			hodler.logoView = (ImageView) ReflectResource.getInstance(mContext).getWidgetView(convertView,"tianmu_id_iv_gift_main_my_logo");
			hodler.nameView = (TextView) ReflectResource.getInstance(mContext).getWidgetView(convertView,"tianmu_id_tv_gift_main_my_name");
			hodler.timeView = (TextView) ReflectResource.getInstance(mContext).getWidgetView(convertView,"tianmu_id_tv_gift_main_my_time");
			hodler.codeLayout = (RelativeLayout) ReflectResource.getInstance(mContext).getWidgetView(convertView,"tianmu_id_rlay_gift_main_my_codebody");
			hodler.codeView = (TextView) ReflectResource.getInstance(mContext).getWidgetView(convertView,"tianmu_id_tv_gift_main_my_code");
			hodler.copyView = (TextView) ReflectResource.getInstance(mContext).getWidgetView(convertView,"tianmu_id_tv_gift_main_my_copy");
			convertView.setTag(hodler);
		}else{
			hodler = (MyGiftHolder)convertView.getTag();
		}
		GameGift gift = gifts.get(position);
		hodler.codeLayout.setBackgroundDrawable(ReflectResource.getInstance(mContext).getDrawable("tianmu_drawable_view_bg_radius_solid_ffffff_stroke_c2c2c2"));
		hodler.nameView.setText(gift.getGift_name());
		hodler.timeView.setText(gift.getGift_etime());
		hodler.codeView.setText(gift.getGift_key());
		imageLoader.loadImage(gift.getPic(),hodler.logoView,true);
		// A fresh listener is made on every bind, so a recycled row's copy view copies the gift
		// now shown at that position, not the one it showed before.
		hodler.copyView.setOnClickListener(new CopyGiftKeyListener(this, gift));
		return convertView;
	}

}
