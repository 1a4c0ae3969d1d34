/*
 * Caches one account row's select marker, account text and delete image, so UserInfoAdapter looks
 * them up once and reads them back from the tag.
 */
package com.seltemex.layout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ylwl.fixpatch.AntilazyLoad;

class UserInfoHolder {
	View selectPoint;
	TextView textView;
	ImageView imageView;
	final UserInfoAdapter adapter;
	UserInfoHolder(UserInfoAdapter adapter){
		this.adapter = adapter;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
}
