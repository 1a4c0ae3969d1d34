/*
 * Shows message texts in a list, choosing each row's background from the message's is_no_view
 * value. Rows come from a named layout loaded through ReflectResource; the body layout and info
 * text are found once per new row and cached in a MessageHolder tag. setMessages replaces the list
 * and triggers a redraw, and a null list counts as empty.
 */
package com.seltemex.layout.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.bean.MessageInfoBean;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
	private List<MessageInfoBean> messages;
	private Context mContext;
	public MessageAdapter(Context mContext, List<MessageInfoBean> messages) {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		this.mContext = mContext;
		this.messages = messages;
	}
	/**
	 * Keeps the given list by reference, so later changes to it show after the next notify.
	 */
	public void setMessages(List<MessageInfoBean> mbeans)
	{
		this.messages = mbeans;
		this.notifyDataSetChanged();
	}
	public int getCount() {
		return messages!=null ? messages.size() : 0;
	}
	public Object getItem(int position) {
		return messages.get(position);
	}
	public long getItemId(int position) {
		return position;
	}
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageHolder hodler;
		if(convertView==null){
			// Only built when no recycled view is offered; the holder goes in the tag so the else
			// branch can fetch it.
			convertView =  ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_item_fragment_message");
			hodler = new MessageHolder(this);
			hodler.bodyLayout = (RelativeLayout) ReflectResource.getInstance(mContext).getWidgetView(convertView,"tianmu_id_rlay_account_main_message_adapter_body");
			hodler.infoView = (TextView) ReflectResource.getInstance(mContext).getWidgetView(convertView,"tianmu_id_tv_account_main_message_adapter_info");
			convertView.setTag(hodler);
		}else{
			hodler = (MessageHolder)convertView.getTag();
		}
		MessageInfoBean minfo = messages.get(position);
		// A value of 0 selects the read_no drawable and 1 the read_yes drawable; any other value
		// sets no background, leaving whatever the row view already has.
		if(minfo.getIs_no_view()==0)
		{
			Drawable drawable = ReflectResource.getInstance(mContext).getDrawable("tianmu_drawable_ic_message_main_message_read_no");
			hodler.bodyLayout.setBackgroundDrawable(drawable);
		}else if(minfo.getIs_no_view()==1)
		{
			Drawable drawable = ReflectResource.getInstance(mContext).getDrawable("tianmu_drawable_ic_message_main_message_read_yes");
			hodler.bodyLayout.setBackgroundDrawable(drawable);
		}
		hodler.infoView.setText(minfo.getContent());
		return convertView;
	}

}
