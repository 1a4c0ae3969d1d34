/*
 * Runs a marquee as a Runnable that posts itself again with a 16ms delay. Each frame moves the
 * text 1dp to the left and invalidates, so onDraw paints the text at mTextX. mStarted, mTextX and
 * mScrolledTimes hold the loop's state: setDrawContent resets them, and run fills them once the
 * view has a width. The loop ends on its own after the third pass by not posting again.
 */
package com.seltemex.layout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 顶部跑马灯：文字从右向左滚动，滚完三遍后回调 ActionCallBack.onActionResult(1, null)。
 * It fills the width it is given, 35dp high by default; scrolling runs while it is attached.
 */
public class TopWarnView extends View implements Runnable {
    private static final int SCROLL_TIMES = 3;
    private static final long FRAME_DELAY = 16L;

    private String mContent;
    private ActionCallBack mCallBack;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mTextX;
    /**
     * False until the first frame that has a width; until then onDraw places the text at the right
     * edge, just out of sight.
     */
    private boolean mStarted;
    /**
     * This is 1dp in pixels, the distance moved per frame: at density 3, with a 1080px width and
     * 300px of text, one pass takes about 460 frames.
     */
    private float mStep;
    private int mScrolledTimes;

    public TopWarnView(Context context, String content, ActionCallBack callBack) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        mContent = content;
        mCallBack = callBack;
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mStep = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setBackgroundColor(0x99000000);
    }

    /**
     * 设置滚动文字，从右边重新开始
     */
    public void setDrawContent(String content) {
        mContent = content;
        // Resetting here starts the new text from the right edge with a fresh count of three
        // passes.
        mStarted = false;
        mScrolledTimes = 0;
        invalidate();
        // Removing first keeps a single frame loop queued, so repeated calls do not speed up the
        // scroll.
        removeCallbacks(this);
        postDelayed(this, FRAME_DELAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getResources().getDisplayMetrics());
        // The width is taken straight from the spec size, so the view fills whatever width the
        // parent offers; only the 35dp height is resolved against the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching restarts the loop from the current position and count.
        removeCallbacks(this);
        postDelayed(this, FRAME_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending frame; the position and count stay as they were.
        removeCallbacks(this);
    }

    /**
     * 每帧左移一点；文字完全移出左边算滚完一遍
     */
    @Override
    public void run() {
        // Content may be null or layout may not have happened yet; in both cases the loop keeps
        // polling instead of stopping.
        if (mContent == null || getWidth() == 0) {
            postDelayed(this, FRAME_DELAY);
            return;
        }
        if (!mStarted) {
            mStarted = true;
            mTextX = getWidth();
        }
        mTextX -= mStep;
        // A pass ends when the text's right end goes past the left edge, that is, when x falls
        // below minus the text's measured width.
        if (mTextX < -mPaint.measureText(mContent)) {
            mScrolledTimes++;
            // The next pass starts again at the right edge.
            mTextX = getWidth();
            if (mScrolledTimes >= SCROLL_TIMES) {
                if (mCallBack != null) {
                    mCallBack.onActionResult(1, null);
                }
                // Returning without posting ends the loop; from here on, any redraw places the
                // text out of sight at the right edge.
                return;
            }
        }
        invalidate();
        postDelayed(this, FRAME_DELAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mContent == null) {
            return;
        }
        float x = mStarted ? mTextX : getWidth();
        // Centers the text vertically, with ascent being negative: for a 105px height, ascent -39
        // and descent 10, the baseline is (105 + 39 - 10) / 2 = 67.
        float y = (getHeight() - mPaint.ascent() - mPaint.descent()) / 2;
        canvas.drawText(mContent, x, y, mPaint);
    }
}
