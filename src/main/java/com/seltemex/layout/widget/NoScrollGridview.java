/*
 * A GridView that measures tall enough to show every row instead of a scrollable window. Each
 * constructor unwraps a ProxyContextImpl to its base context before passing it to GridView.
 */
package com.seltemex.layout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.raldanor.resloader.ProxyContextImpl;
import com.ylwl.fixpatch.AntilazyLoad;

public class NoScrollGridview extends GridView
{

	
	public NoScrollGridview(Context context) {
		// Only a ProxyContextImpl is unwrapped; any other context goes to GridView unchanged.
		super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	public NoScrollGridview(Context context, AttributeSet attrs) {
		super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	public NoScrollGridview(Context context, AttributeSet attrs, int defStyle) {
		super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs, defStyle);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
	
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// This drops the parent's height limit and uses AT_MOST with Integer.MAX_VALUE >> 2, a
		// size that fits in the size bits of a MeasureSpec. The grid then reports the total height
		// of all its rows.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
