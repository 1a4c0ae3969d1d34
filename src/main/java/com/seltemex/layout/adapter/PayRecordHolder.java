/*
 * Holds the time, type and amount text views of one payment record row, found once by
 * PayRecordAdapter and kept in the row's tag.
 */
package com.seltemex.layout.adapter;

import android.widget.TextView;

import com.ylwl.fixpatch.AntilazyLoad;

public class PayRecordHolder {
	TextView timeView;
	TextView typeView;
	TextView amountView;
	final PayRecordAdapter adapter;
	public PayRecordHolder(PayRecordAdapter adapter){
		this.adapter = adapter;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
}
