package com.seltemex.layout.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * A ViewPager that turns pages by vertical swipes: VerticalPageTransformer places the pages one
 * below the other and touch events reach ViewPager with X and Y swapped. A swipe starts only where
 * no child under the finger can scroll that way.
 */
public class VerticalViewPager extends ViewPager
{

	public VerticalViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		init();
	}

	private void init()
	{
		setPageTransformer(true, new VerticalPageTransformer(this));
		// The easiest way to get rid of the overscroll drawing that happens on
		// the left and right
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	private MotionEvent swapXY(MotionEvent ev)
	{
		float width = getWidth();
		float height = getHeight();

		float newX = (ev.getY() / height) * width;
		float newY = (ev.getX() / width) * height;

		ev.setLocation(newX, newY);
		return ev;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
		// Children get the event with its own coordinates back
		swapXY(ev);
		return intercepted;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		return super.onTouchEvent(swapXY(ev));
	}

	/**
	 * ViewPager passes the swapped position and distance; they are turned back here and the
	 * children are asked about vertical scrolling.
	 */
	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y)
	{
		if (getWidth() == 0 || getHeight() == 0) {
			return super.canScroll(v, checkV, dx, x, y);
		}
		return canScrollVertically(v, checkV, dx, y * getWidth() / getHeight(), x * getHeight() / getWidth());
	}

	private boolean canScrollVertically(View v, boolean checkV, int dy, int x, int y)
	{
		if (v instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) v;
			int scrollX = x + v.getScrollX();
			int scrollY = y + v.getScrollY();
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View child = group.getChildAt(i);
				if (scrollX >= child.getLeft() && scrollX < child.getRight()
						&& scrollY >= child.getTop() && scrollY < child.getBottom()
						&& canScrollVertically(child, true, dy, scrollX - child.getLeft(), scrollY - child.getTop())) {
					return true;
				}
			}
		}
		return checkV && v.canScrollVertically(-dy);
	}
}
