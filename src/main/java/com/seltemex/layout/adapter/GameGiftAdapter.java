/*
 * Feeds GameGift items to a list view, building each row from a layout looked up by name through
 * ReflectResource and filling in its name, detail text and logo. Each new row keeps a
 * GameGiftHolder in its tag, so a recycled row skips the widget lookups. setGifts swaps in a new
 * list and asks attached views to redraw.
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
import com.seltemex.layout.bean.GameGift;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.List;

public class GameGiftAdapter extends BaseAdapter {
	private List<GameGift> gifts;
	private ImageLoader imageLoader;
	private Context mContext;
	public GameGiftAdapter(Context mContext, List<GameGift> gifts) {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		this.mContext = mContext;
		this.gifts = gifts;
		// The loader is fetched once here and reused for every row's logo.
		imageLoader = ImageLoader.getInstance(3,ImageLoader.Type.LIFO);	
	}
	/**
	 * Keeps the list by reference; null is allowed and makes getCount report zero rows.
	 */
	public void setGifts(List<GameGift> gifts)
	{
		this.gifts = gifts;
		this.notifyDataSetChanged();
	}
	public int getCount() {
		return gifts!=null ? gifts.size() : 0;
	}

	/**
	 * Unlike getCount, this needs a non-null list and a position in range.
	 */
	public Object getItem(int position) {
		return gifts.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GameGiftHolder hodler;
		// A null convertView means there is no row to recycle, so the layout is built and its four
		// child views are cached in a new holder.
		if(convertView==null){
			hodler = new GameGiftHolder(this);
			convertView =  ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_item_fragment_gift");
			hodler.logoView = (ImageView) ReflectResource.getInstance(mContext).getWidgetView(convertView,"tianmu_id_iv_gift_main_info_logo");
			hodler.nameView = (TextView) ReflectResource.getInstance(mContext).getWidgetView(convertView,"tianmu_id_iv_gift_main_info_name");
			hodler.detailView = (TextView) ReflectResource.getInstance(mContext).getWidgetView(convertView,"tianmu_id_iv_gift_main_info_detail");
			hodler.actionView = (TextView) ReflectResource.getInstance(mContext).getWidgetView(convertView,"tianmu_id_iv_gift_main_info_get");
			convertView.setTag(hodler);
		}else{
			hodler = (GameGiftHolder)convertView.getTag();
		}
		GameGift gift = gifts.get(position);
		// The action view's background is set again on every bind, recycled rows included.
		hodler.actionView.setBackgroundDrawable(ReflectResource.getInstance(mContext).getDrawable("tianmu_drawable_background_login_button_nomal"));
		hodler.nameView.setText(gift.getGift_name());
		hodler.detailView.setText(gift.getGift_content());
		imageLoader.loadImage(gift.getPic(),hodler.logoView,true);
		return convertView;
	}

}
