/*
 * Draws an on/off switch itself: a rounded track, green when on and grey when off, with a white
 * knob at the matching end. mIsOn is the only state read, both for drawing and for choosing which
 * listener method a tap calls. Its wanted size is 50x30dp, passed through resolveSize so an exact
 * or at-most parent spec still wins.
 */
package com.seltemex.layout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.raldanor.resloader.ProxyContextImpl;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 开关控件。A tap only asks the listener (toggleToOn when off, toggleToOff when on); the shown
 * state changes through setState.
 */
public class SwitchView extends View {
    /**
     * Only setState writes this field; a tap never does.
     */
    private boolean mIsOn;
    private OnStateChangedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchView(Context context, AttributeSet attrs) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        // The view is clickable, so a tap reaches performClick even without an OnClickListener.
        setClickable(true);
    }

    public void setState(boolean isOn) {
        mIsOn = isOn;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        // super runs first, so any OnClickListener set on the view still runs; the listener call
        // below does not change the returned value.
        boolean handled = super.performClick();
        // With no listener set, a tap changes nothing.
        if (mListener != null) {
            if (mIsOn) {
                mListener.toggleToOff();
            } else {
                mListener.toggleToOn();
            }
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // At density 2 this asks for 100x60px. resolveSize returns that size for an unspecified
        // spec, the spec size for an exact spec, and the smaller of the two for an at-most spec.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        // The track corners and the knob both use half the height as radius: at 100x60px the knob
        // center is at x 30 when off or x 70 when on, at y 30.
        float radius = height / 2;
        // 底色：开绿色，关灰色
        mPaint.setColor(mIsOn ? 0xff4cd964 : 0xffcccccc);
        mRect.set(0, 0, getWidth(), height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // 白色圆钮，开在右，关在左
        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mPaint.setColor(Color.WHITE);
        // The knob radius is 2dp less than the track's half height, which leaves a 2dp ring of
        // track around the knob; at density 2 the knob radius is 26px.
        canvas.drawCircle(mIsOn ? getWidth() - radius : radius, radius, radius - margin, mPaint);
    }

    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }
}
