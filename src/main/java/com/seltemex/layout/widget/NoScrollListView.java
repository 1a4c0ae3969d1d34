/*
 * A ListView that measures to the combined height of all its items, ignoring any height limit from
 * its parent.
 */
package com.seltemex.layout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.ylwl.fixpatch.AntilazyLoad;

public class NoScrollListView extends ListView
{

	public NoScrollListView(Context context)
	{
		super(context);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	public NoScrollListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	public NoScrollListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
		// The incoming height spec is thrown away. AT_MOST with Integer.MAX_VALUE >> 2 fits in the
		// MeasureSpec size bits and lets ListView add up every item's height.
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec,heightMeasureSpec);
	}

}
