/*
 * Caches the logo, name, time, code layout, code and copy views of one gift row, so MyGiftAdapter
 * looks them up once and reuses them through the row's tag.
 */
package com.seltemex.layout.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ylwl.fixpatch.AntilazyLoad;

class MyGiftHolder {
	 ImageView logoView;
	 TextView nameView;
	 TextView timeView;
	 RelativeLayout codeLayout;
	 TextView codeView;
	 TextView copyView;
	 final MyGiftAdapter adapter;
	 
	 MyGiftHolder(MyGiftAdapter adapter){
		 this.adapter = adapter;
		 if (Boolean.FALSE) {
			 System.out.println(AntilazyLoad.class);
		 }
	 }
}
