/*
 * Draws a vertical picker: the current item sits in the middle row between two lines, with its
 * neighbours above and below. Measuring, drawing and touch handling all use one row height, twice
 * the adapter's text size in pixels, so they agree on where rows are. A drag adds to
 * mScrollOffset, and each half row past the centre becomes a one-step setCurrentItem call. Lifting
 * the finger then taps or flings to a target and resets the offset. setCurrentItem is the single
 * path that notifies listeners.
 */
package com.seltemex.layout.widget.selectzoneutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.raldanor.resloader.ProxyContextImpl;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮选择控件：显示当前项及其上下几项。
 * Dragging moves the items and changes the current item every item height; a fling jumps further;
 * a tap above or below the middle row selects the tapped row. Each change is reported to the
 * changing listeners. setCurrentItem ignores an index outside the adapter.
 */
public class WheelView extends View {
    private ArrayWheelAdapter mAdapter;
    /**
     * Index of the item in the middle row; setViewAdapter and setCurrentItem keep it within the
     * adapter's range.
     */
    private int mCurrentItem;
    /**
     * Number of rows the measured height holds; onDraw also uses it to decide how many neighbours
     * to paint.
     */
    private int mVisibleItems = 5;
    /**
     * Listeners are called in the order added; setCurrentItem iterates over a copy, so a listener
     * may add another without breaking the loop.
     */
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Obtained on the first touch of a gesture and recycled on up or cancel, so it is null between
     * gestures.
     */
    private VelocityTracker mVelocityTracker;
    private int mTouchSlop;
    /**
     * mDownY is where the gesture began, used to tell a tap from a drag; mLastY is the previous
     * move position, so each move adds only its own delta.
     */
    private float mDownY;
    private float mLastY;
    /**
     * Drag distance not yet turned into an item change, in pixels.
     */
    private float mScrollOffset;

    public WheelView(Context context, AttributeSet attrs) {
        // A ProxyContextImpl is unwrapped to its base context before it reaches View, so
        // getContext(), and the slop and resources read through it, come from that base context.
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs);
        // Boolean.FALSE unboxes to false, so this block never runs; it only names AntilazyLoad.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        // On release, a movement smaller than this slop counts as a tap in onTouchEvent.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Centre alignment lets onDraw pass the view's horizontal centre as the text x.
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        // The row count changes the measured height, so a new layout pass is needed, not only a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(ArrayWheelAdapter adapter) {
        mAdapter = adapter;
        // The clamp keeps mCurrentItem a valid index: if mCurrentItem is 12 and the new adapter
        // has 4 items, it becomes 3; an empty adapter gives 0. Listeners are not told of this
        // change.
        if (adapter != null && mCurrentItem >= adapter.getItemsCount()) {
            mCurrentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        // A half-finished drag offset belonged to the old rows, so it is dropped.
        mScrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        // An unchanged index also returns early, so listeners hear only of real changes.
        if (mAdapter == null || index < 0 || index >= mAdapter.getItemsCount() || index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        invalidate();
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    /**
     * The adapter's sp size (18 when there is no adapter) is scaled by the display's font density;
     * for example, 18 sp at a scale of 2.0 gives 36 px.
     */
    private float getTextSizePx() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mAdapter == null ? 18 : mAdapter.getTextSize(),
                getResources().getDisplayMetrics());
    }

    /**
     * Each row is twice the text size in pixels, truncated to an int: 36 px text gives 72 px rows.
     */
    private int getItemHeight() {
        return (int) (getTextSizePx() * 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The paint's size is set before measureText so the widths match what onDraw paints.
        mPaint.setTextSize(getTextSizePx());
        float maxWidth = 0;
        for (int i = 0; mAdapter != null && i < mAdapter.getItemsCount(); i++) {
            maxWidth = Math.max(maxWidth, mPaint.measureText(mAdapter.getItemText(i)));
        }
        // The width is the widest item plus one row height of spare room plus padding; for
        // example, 100 px text and 72 px rows give 172 px before padding.
        int width = (int) maxWidth + getItemHeight() + getPaddingLeft() + getPaddingRight();
        // With 5 visible rows of 72 px the wanted height is 360 px plus padding; resolveSize then
        // fits both sizes to the parent's limits.
        int height = getItemHeight() * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // 选中行上下的分隔线
        mPaint.setColor(0xffdddddd);
        // The two lines sit half a row above and below the centre, framing the selected row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mPaint);
        if (mAdapter == null) {
            return;
        }
        mPaint.setTextSize(getTextSizePx());
        // One extra row is painted on each side so rows sliding in during a drag are already
        // drawn; 5 visible rows give half = 3, so offsets run from -3 to 3.
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (index < 0 || index >= mAdapter.getItemsCount()) {
                continue;
            }
            // Row i sits i row heights from the centre, shifted by the current drag offset.
            float y = centerY + i * itemHeight + mScrollOffset;
            mPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Subtracting half of ascent plus descent centres the glyphs on y instead of putting
            // the baseline there.
            canvas.drawText(mAdapter.getItemText(index), centerX, y - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items there is nothing to select, so the gesture is not consumed.
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        int itemHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mLastY = mDownY;
                if (getParent() != null) {
                    // Telling the parent not to intercept keeps a scrolling container from taking
                    // over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // 往下拖显示上一项，往上拖显示下一项
                while (mScrollOffset > itemHeight / 2f && mCurrentItem > 0) {
                    // Each step moves the offset back by one row, so the rows keep their screen
                    // position while the index changes: with 72 px rows, an offset of 40 becomes
                    // -32 and the index drops by one.
                    mScrollOffset -= itemHeight;
                    setCurrentItem(mCurrentItem - 1);
                }
                // Dragging up past half a row moves to the next item the same way; both loops stop
                // at the ends of the list.
                while (mScrollOffset < -itemHeight / 2f && mCurrentItem < mAdapter.getItemsCount() - 1) {
                    mScrollOffset += itemHeight;
                    setCurrentItem(mCurrentItem + 1);
                }
                // At the first or last item the loops cannot use up the offset, so it is clamped
                // to half a row: at item 0, a 100 px drag down leaves +36 px.
                mScrollOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, mScrollOffset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target = mCurrentItem;
                // Cancel skips both the tap and the fling branch, so it only snaps back to the
                // current item.
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                // A tap moves by the rounded number of rows between the tap and the centre: in a
                // 360 px view with 72 px rows, a tap at y=300 gives round(120/72) = 2 rows down.
                if (up && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    // 点击：选中被点的那一行
                    target += Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                } else if (up) {
                    // 快速滑动：按速度多走几项
                    mVelocityTracker.computeCurrentVelocity(1000);
                    // Velocity is in pixels per second, and each 5 row heights per second moves
                    // one item against its sign: with 72 px rows, 1800 px/s downward gives 5 items
                    // back.
                    target -= (int) (mVelocityTracker.getYVelocity() / (itemHeight * 5));
                }
                // The offset is reset before setCurrentItem so the redraw it triggers shows the
                // chosen row centred.
                mScrollOffset = 0;
                // The target is clamped into the item range, so a long fling stops at the first or
                // last item.
                setCurrentItem(Math.max(0, Math.min(mAdapter.getItemsCount() - 1, target)));
                invalidate();
                // Recycling and nulling the tracker makes the next down event obtain a fresh one.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }
}
