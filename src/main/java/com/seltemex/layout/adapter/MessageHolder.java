/*
 * Caches one message row's body layout and info text view so MessageAdapter looks them up only
 * when the row is first built.
 */
package com.seltemex.layout.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ylwl.fixpatch.AntilazyLoad;

class MessageHolder {
	 RelativeLayout bodyLayout;
	 TextView infoView;
	 final MessageAdapter adapter;
	 MessageHolder(MessageAdapter adapter){
		 this.adapter = adapter;
		 if (Boolean.FALSE) {
			 System.out.println(AntilazyLoad.class);
		 }
	 }
}
