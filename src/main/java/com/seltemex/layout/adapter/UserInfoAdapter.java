/*
 * Lists saved accounts as rows with the account text, a select marker and a delete image. The
 * marker is visible only for a user whose isLoginSelect is true, and the delete image gets a
 * DeleteAccountListener that removes that account from storage and from this list. Row child views
 * are cached in a UserInfoHolder stored in the tag.
 */
package com.seltemex.layout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.bean.UserInfo;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.List;

public class UserInfoAdapter extends BaseAdapter {
	/**
	 * Package-private so DeleteAccountListener can reach the context and change the list.
	 */
	Context mContext;
	List<UserInfo> accounts;

	public UserInfoAdapter(Context mContext, List<UserInfo> accounts) {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		this.mContext = mContext;
		this.accounts = accounts;
	}

	public UserInfo getUser(int position) {
		return accounts.get(position);
	}
	@Override
	public int getCount() {
		return accounts.size();
	}

	@Override
	public Object getItem(int position) {
		return getUser(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserInfoHolder hold;
		if (convertView == null) {
			hold = new UserInfoHolder(this);
			convertView = ReflectResource.getInstance(mContext).getLayoutView(
					"tianmu_layout_pop_option_item");
			hold.selectPoint = ReflectResource.getInstance(mContext)
					.getWidgetView(convertView, "tianmu_id_view_select_point");
			hold.textView = (TextView) ReflectResource.getInstance(mContext)
					.getWidgetView(convertView, "tianmu_id_item_text");
			hold.imageView = (ImageView) ReflectResource.getInstance(mContext)
					.getWidgetView(convertView, "tianmu_id_delImage");
			convertView.setTag(hold);
		} else {
			hold = (UserInfoHolder) convertView.getTag();
		}
		UserInfo user = accounts.get(position);
		hold.textView.setText(user.getAccount());
		if (user.isLoginSelect()) {
			hold.selectPoint.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the marker's space in the row layout.
			hold.selectPoint.setVisibility(View.INVISIBLE);
		}
		// A new listener on each bind captures the current position; after a deletion,
		// notifyDataSetChanged rebinds the rows and gives them fresh positions.
		hold.imageView
				.setOnClickListener(new DeleteAccountListener(this, position));
		return convertView;
	}

}
