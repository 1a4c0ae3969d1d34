/*
 * RelativeLayout base for a floating view placed through WindowManager that the user can drag or
 * tap. A press records the touch point, each move shifts layoutParams so the view follows the
 * finger, and release counts movement under 40 px as a click, otherwise as a drag end. Raw Y is
 * reduced by the status bar height unless fullscreen, and raw X by the content's left inset in
 * landscape. layoutParams must be assigned before a drag.
 */
package com.seltemex.layout.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.raldanor.log.Logger;
import com.seltemex.layout.bean.ScreenType;
import com.seltemex.layout.constant.ApiConstants;
import com.ylwl.fixpatch.AntilazyLoad;

import java.lang.reflect.Field;

public abstract class DraggableView extends RelativeLayout {
	protected static int cachedStatusBarHeight = 0;
	protected View.OnClickListener clickListener;

	protected Context mContext;
	protected WindowManager windowManager;
	protected float downRawX;
	protected float downAdjustedY;

	public WindowManager.LayoutParams layoutParams;

	protected float downX;
	protected float downY;

	// 内容视图在屏幕上的左侧偏移
	public int contentLeft;

	public abstract View createContentView();

	public DraggableView(Context mContext) {
		// The view and WindowManager use the application context, while mBaseContext keeps the
		// original, which must be an Activity for contentLeft to be measured.
		super(mContext.getApplicationContext());
		// 仅引用 AntilazyLoad，不会执行
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		this.mContext = mContext.getApplicationContext();
		this.mBaseContext = mContext;
		windowManager = (WindowManager) this.mContext.getSystemService(android.content.Context.WINDOW_SERVICE);
		// createContentView runs inside this constructor, before subclass field initializers, so
		// it must not rely on subclass fields.
		addView(createContentView());

		View contentView = null;
		try {
			// The screen X of the decor view's first child is the left inset, e.g. 80 in landscape
			// beside an 80 px cutout; any failure gives 0.
			contentView = ((ViewGroup) ((Activity) mBaseContext).getWindow().getDecorView()).getChildAt(0);
			int tempLocation[] = new int[2];
			contentView.getLocationOnScreen(tempLocation);
			contentLeft = tempLocation[0];
		} catch (Exception e) {
			Logger.w("计算刘海屏高度失败：" + e.getMessage());
			contentLeft = 0;
		}
		onViewReady();
	}

	public void onViewReady() {
	}

	// 按下事件
	protected void onPressed() {
	}

	// 松开事件
	public void onReleased() {
	}

	// 拖拽结束事件
	public void onDragEnd() {
	}

	// 位置改变事件
	protected void updatePosition() {
		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		// The finger's screen X minus its offset inside the view keeps the grabbed point under the
		// finger, e.g. rawX 500 with downX 30 gives x 470.
		layoutParams.x = (int) (adjustForLandscape(rawX) - downX);
		layoutParams.y = (int) (rawY - downY);
		if (getParent() != null) {
			windowManager.updateViewLayout(this, layoutParams);
		}
	}

	public void setPositionX(int mWidths) {
		layoutParams.x = mWidths;
		if (getParent() != null) {
			windowManager.updateViewLayout(this, layoutParams);
		}
	}

	protected void setPositionY(int mHeight) {
		layoutParams.y = mHeight;
		if (getParent() != null) {
			windowManager.updateViewLayout(this, layoutParams);
		}
	}

	public float rawX;
	protected float rawY;

	@Override
	public boolean onTouchEvent(MotionEvent me) {

		switch (me.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 初始位置记录
			downX = me.getX();
			downY = me.getY();
			downRawX = me.getRawX();
			downAdjustedY = getAdjustedRawY(me);
			// 当前位置记录
			rawX = me.getRawX();
			rawY = getAdjustedRawY(me);

			onPressed();
			break;
		case MotionEvent.ACTION_MOVE:
			rawX = me.getRawX();
			rawY = getAdjustedRawY(me);
			updatePosition();
			break;
		// The click test compares the press point with the last down or move position, so a drift
		// under 40 px on both axes, such as 39, still counts as a click.
		case MotionEvent.ACTION_UP:
			// appear in client as a short click
			if (Math.abs(downRawX - rawX) < 40 && Math.abs(downAdjustedY - rawY) < 40) {
				// 点击事件
				if (clickListener != null) {
					clickListener.onClick(this);
				}
			} else {
				// 拖拽结束
				onDragEnd();
			}
			// 松开
			onReleased();
			break;
		default:
			break;
		}
		// Consuming every event keeps the following move and up events arriving.
		return true;
	}

	@SuppressLint("NewApi")
	private float getAdjustedRawY(MotionEvent me) {
		// 全屏下getRawY()获取的值是相对于屏幕上边距的高度
		// 如果存在状态栏，则y坐标要减去状态栏高度
		return ApiConstants.fullScreen ? me.getRawY() : me.getRawY() - getStatusBarHeight();
	}

	private int getStatusBarHeight() {
		// The static cache is shared by all instances; a failed lookup leaves 0, so reflection is
		// retried on the next call and Y goes unadjusted.
		if (cachedStatusBarHeight == 0) {
			try {
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object obj = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = (Integer) field.get(obj);
				cachedStatusBarHeight = getResources().getDimensionPixelSize(x);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return cachedStatusBarHeight;
	}

	/***************************** 适配刘海去除黑边 ******************************/
	public Context mBaseContext;
	//横屏模式的差距校准
	@SuppressLint("NewApi")
	private float adjustForLandscape(float rawX) {
		//如果是横屏，并且存在横屏黑边的手机，需要矫正距离
		if (ApiConstants.screenType == ScreenType.SCREEN_LAND && rawX - contentLeft > 0) {
			// Only shifts when the result stays positive: with contentLeft 80, rawX 500 gives 420
			// and rawX 60 stays 60.
			return rawX - contentLeft;
		} else {
			return rawX;
		}
	}
}
