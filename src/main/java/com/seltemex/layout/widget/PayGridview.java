/*
 * A GridView that lays out all of its rows at full height, whatever height its parent offers.
 */
package com.seltemex.layout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.ylwl.fixpatch.AntilazyLoad;

public class PayGridview extends GridView {

	public PayGridview(Context context) {
		super(context);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	public PayGridview(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	public PayGridview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width still follows the parent's spec, so the columns fit the available width; only the
		// height is unbounded.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
