package com.seltemex.layout.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * View holder for one gift row, filled in by GameGiftAdapter.getView.
 */
class GameGiftHolder {
	 ImageView logoView;
	 TextView nameView;
	 TextView detailView;
	 TextView actionView;
	 final GameGiftAdapter adapter;
	 GameGiftHolder(GameGiftAdapter adapter){
		 this.adapter = adapter;
		 if (Boolean.FALSE) {
			 System.out.println(AntilazyLoad.class);
		 }
	 }
}
