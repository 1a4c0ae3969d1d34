/*
 * Draggable floating view that adds a child supplied by the subclass and moves its own window as
 * the finger drags. On down, onTouchEvent records where the finger sits inside the view. On each
 * move it recomputes the window origin from raw screen coordinates. On up it treats the gesture as
 * a click or a drag using a 50 pixel threshold. Subclasses receive every action through
 * eventAction and can hook down, drag end and every up through the empty do* methods. The layout
 * params must be passed in with setParams before any move, because position updates write into
 * them.
 */
package com.seltemex.gamesdk.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.seltemex.gamesdk.api.TMSDK;

import java.lang.reflect.Field;

public abstract class BaseFloatView extends RelativeLayout {
    /**
     * 记录系统状态栏的高度。
     */
    protected static int statusBarHeight;

    /**
     * 用于更新小悬浮窗的位置。
     */
    protected WindowManager windowManager;


    /**
     * 小悬浮窗的参数。
     */
    protected WindowManager.LayoutParams mParams;

    /**
     * 记录当前手指位置在屏幕上的横坐标值。
     */
    protected float xInScreen;

    /**
     * 记录当前手指位置在屏幕上的纵坐标值。
     */
    protected float yInScreen;

    /**
     * 记录手指按下时在屏幕上的横坐标的值。
     */
    protected float xDownInScreen;

    /**
     * 记录手指按下时在屏幕上的纵坐标的值。
     */
    protected float yDownInScreen;

    /**
     * 记录手指按下时在小悬浮窗的View上的横坐标的值。
     */
    protected float xInView;

    /**
     * 记录手指按下时在小悬浮窗的View上的纵坐标的值。
     */
    protected float yInView;

    protected View.OnClickListener onClickListener;


    protected Context mContext;
    protected Context mBaseContext;


    public abstract void eventAction(int action);

    public abstract View onCreateView();

    /**
     * onCreateView is called from here, before any subclass field initializer or constructor body
     * has run, so it must not rely on subclass fields.
     */
    public BaseFloatView(Context context) {
        super(context);
        mBaseContext = context;
        mContext = context.getApplicationContext();
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        addView(onCreateView());
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Returns true for every event so the view keeps receiving the whole gesture; actions
        // other than down, move and up are consumed without being handled.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                eventAction(MotionEvent.ACTION_DOWN);
                // The finger's offset inside the view is kept for the whole drag so the same point
                // of the view stays under the finger.
                xInView = event.getX();
                yInView = event.getY();
                xDownInScreen = event.getRawX();
                yDownInScreen = getYInScreen(event);
                xInScreen = event.getRawX();
                yInScreen = getYInScreen(event);

                doChildHandleDown();

                break;

            case MotionEvent.ACTION_MOVE:
                eventAction(MotionEvent.ACTION_MOVE);
                xInScreen = event.getRawX();
                yInScreen = getYInScreen(event);
                // 手指移动的时候更新小悬浮窗的位置
                updateViewPosition();
                break;

            case MotionEvent.ACTION_UP:
                eventAction(MotionEvent.ACTION_UP);
                // 如果手指离开屏幕时，xDownInScreen和xInScreen相差不足50，且yDownInScreen和yInScreen相差不足50，则视为触发了单击事件。
                if (xDownInScreen - xInScreen < 50 && xDownInScreen - xInScreen > -50 && yDownInScreen - yInScreen < 50 && yDownInScreen - yInScreen > -50) {
                    if (onClickListener != null) {
                        onClickListener.onClick(this);
                    }
                } else {
                    // 非单击时交由子类处理抬起
                    doChildHandleUp();
                }
                // Runs after both the click branch and the drag branch.
                doOnTouchUp();
                break;
        }
        return true;
    }

    @SuppressLint("NewApi")
    private float getYInScreen(MotionEvent event) {
        // Outside full-screen mode the status bar height is subtracted, so y is measured from the
        // bottom of the status bar.
        return TMSDK.getFullScreen() ? event.getRawY() : event.getRawY() - getStatusBarHeight();
    }

    public void doChildHandleUp() {

    }

    protected void doChildHandleDown() {
    }

    public void doOnTouchUp() {
    }

    protected void updateViewPosition() {
        mParams.gravity = Gravity.LEFT | Gravity.TOP;
        // The window origin is the finger position minus the finger's offset in the view: a finger
        // at x 300 with xInView 20 gives x 280.
        mParams.x = (int) (xInScreen - xInView);
        mParams.y = (int) (yInScreen - yInView);
        // Skipped while the view is not attached, because updateViewLayout needs a view that has
        // already been added to the window manager.
        if (getParent() != null) {
            windowManager.updateViewLayout(this, mParams);
        }
    }

    /**
     * Moves the window only horizontally, to an absolute x, and leaves y and gravity unchanged.
     */
    protected void updateViewPosition(int x) {
        mParams.x = x;
        if (getParent() != null) {
            windowManager.updateViewLayout(this, mParams);
        }
    }

    /**
     * 用于获取状态栏的高度。
     *
     * @return 返回状态栏高度的像素值。
     */
    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            try {
                // Reads the platform's internal dimension resource id by reflection, then converts
                // it to pixels with this view's resources. Any failure is printed and leaves the
                // height at 0.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    public void setParams(WindowManager.LayoutParams mParams) {
        this.mParams = mParams;
    }

}
