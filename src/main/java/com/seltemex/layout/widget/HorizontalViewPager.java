/*
 * A ViewPager that refuses all user input. Both touch hooks return false and arrow-key scrolling
 * is rejected, so the user cannot swipe or key between pages. Overscroll drawing is turned off at
 * construction.
 */
package com.seltemex.layout.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ylwl.fixpatch.AntilazyLoad;

public class HorizontalViewPager extends ViewPager
{

	public HorizontalViewPager(Context context)
	{
		super(context);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		init();
	}

	public HorizontalViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		init();
	}

	private void init()
	{
		// The easiest way to get rid of the overscroll drawing that happens on
		// the left and right
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	private MotionEvent swapXY(MotionEvent ev)
	{
		float width = getWidth();
		float height = getHeight();

		// Each coordinate is scaled by the ratio of the other axis. In a 200x100 view, a touch at
		// (50, 40) becomes (80, 25). The passed event itself is changed and returned.
		float newX = (ev.getY() / height) * width;
		float newY = (ev.getX() / width) * height;

		ev.setLocation(newX, newY);
		return ev;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// Because both touch hooks return false, the pager never claims a gesture.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		return false;
	}

	@Override
	public boolean arrowScroll(int direction)
	{
		return false;
	}
}
