/*
 * Plain holder whose package-level fields keep one row's logo image, title and content text, body
 * layout and root view, together with the CustomerQaAdapter passed to its constructor.
 */
package com.seltemex.layout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ylwl.fixpatch.AntilazyLoad;

public class CustomerQaHolder{	
	 ImageView logoImage;
	 TextView titleView;
	 TextView contentView;
	 RelativeLayout bodyLayout;
	 View rootView;
	 final CustomerQaAdapter adapter;
	 
	 public CustomerQaHolder(CustomerQaAdapter adapter){
		 this.adapter = adapter;
		 if (Boolean.FALSE) {
			 System.out.println(AntilazyLoad.class);
		 }
	 }
}
