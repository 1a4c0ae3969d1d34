/*
 * Caches the icon and name views of one PayTypeAdapter item so they are found once per built view.
 */
package com.seltemex.layout.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ylwl.fixpatch.AntilazyLoad;

class PayTypeHolder {
	ImageView iconView;
	TextView nameView;
	final PayTypeAdapter adapter;
	PayTypeHolder(PayTypeAdapter adapter){
		this.adapter = adapter;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
}
