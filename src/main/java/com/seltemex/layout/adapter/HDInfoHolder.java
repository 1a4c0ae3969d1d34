/*
 * Holds the title, date and picture views of one row, looked up once by HDInfoAdapter and kept in
 * the row's tag.
 */
package com.seltemex.layout.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ylwl.fixpatch.AntilazyLoad;

public class HDInfoHolder {
	TextView titleView;
	TextView dateView;
	ImageView picView;
	final HDInfoAdapter adapter;
	public HDInfoHolder(HDInfoAdapter adapter){
		this.adapter = adapter;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
}
