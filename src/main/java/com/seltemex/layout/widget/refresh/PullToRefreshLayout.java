/*
 * Drives pull-to-refresh and pull-to-load on the first inflated child through one offset value.
 * setOffset moves the child, header and footer together and toggles their visibility, and every
 * gesture, finish and auto-refresh goes through it. A drag is recognised through pullDirection, in
 * onInterceptTouchEvent or in onTouchEvent when no child took the touch, and that fixes mPull for
 * the rest of the gesture. On release, the offset is compared with mRefreshDist to start a
 * refresh, start a load, or spring back. The finish methods return mState to INIT and post this
 * Runnable to collapse the header or footer 800ms later.
 */
package com.seltemex.layout.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raldanor.resloader.ProxyContextImpl;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 下拉刷新上拉加载布局，包住一个Pullable子View（XML里的第一个子View）。
 * The header and footer are built here. Pulling moves the child by translation; releasing past the
 * header height starts onRefresh or onLoadMore. getState() is 2 from the start of a refresh until
 * refreshFinish, 4 during a load until loadmoreFinish, otherwise 0.
 */
public class PullToRefreshLayout extends FrameLayout implements Runnable {
    private static final int INIT = 0;
    private static final int REFRESHING = 2;
    private static final int LOADING = 4;

    /**
     * Only INIT allows a new pull; REFRESHING and LOADING block pullDirection until the matching
     * finish call.
     */
    private int mState = INIT;
    private OnRefreshListener mListener;
    private View mPullableView;
    private TextView mHeaderView;
    private TextView mFooterView;
    /**
     * 50dp in pixels, used as the header and footer height, as the release threshold, and as the
     * resting offset while refreshing or loading.
     */
    private int mRefreshDist;
    private int mTouchSlop;
    private float mDownY;
    /**
     * A positive offset shows the header above the content, a negative one shows the footer below
     * it, and 0 means at rest.
     */
    private float mOffset;
    /**
     * 1 while pulling down, -1 while pulling up, 0 otherwise.
     */
    private int mPull;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        mRefreshDist = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mHeaderView = createTipView(Gravity.TOP);
        mFooterView = createTipView(Gravity.BOTTOM);
    }

    private TextView createTipView(int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The height equals mRefreshDist, so at an offset of exactly that distance the tip view is
        // fully revealed.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mRefreshDist, gravity));
        view.setVisibility(View.INVISIBLE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 第一个子View是可拉动的内容，头尾提示加在它后面
        mPullableView = getChildAt(0);
        addView(mHeaderView);
        addView(mFooterView);
        // Places the header just above the top edge and the footer just below the bottom edge,
        // both hidden.
        setOffset(0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public int getState() {
        return mState;
    }

    /**
     * Shows the header in the refreshing state at once. onRefresh is posted, so it runs after the
     * first layout when this is called from onCreateView.
     */
    public void autoRefresh() {
        // Drops any pending collapse left from an earlier finish.
        removeCallbacks(this);
        mState = REFRESHING;
        mHeaderView.setText("正在刷新...");
        setOffset(mRefreshDist);
        post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRefresh(PullToRefreshLayout.this);
                }
            }
        });
    }

    /**
     * 刷新结束，0 成功，1 失败
     */
    public void refreshFinish(int refreshResult) {
        refreshFinish(refreshResult, null);
    }

    /**
     * 刷新结束；失败时显示message
     */
    public void refreshFinish(int refreshResult, String message) {
        // A finish call with no refresh running, or a second finish call, is ignored.
        if (mState != REFRESHING) {
            return;
        }
        // The state returns to INIT at once, so a new pull may start during the 800ms that the
        // result text stays visible.
        mState = INIT;
        // Any result other than 0 counts as failure; an empty or null message falls back to the
        // default failure text.
        mHeaderView.setText(refreshResult == 0 ? "刷新成功" : (TextUtils.isEmpty(message) ? "刷新失败" : message));
        postDelayed(this, 800);
    }

    /**
     * 加载结束，0 成功，1 失败。Does nothing unless a load is running.
     */
    public void loadmoreFinish(int refreshResult) {
        if (mState != LOADING) {
            return;
        }
        mState = INIT;
        mFooterView.setText(refreshResult == 0 ? "加载成功" : "加载失败");
        postDelayed(this, 800);
    }

    /**
     * Hides the header or footer after a finish, unless a new pull has started since.
     */
    @Override
    public void run() {
        // If a new drag is under way, its own release resets the offset, so this run leaves it
        // alone.
        if (mState == INIT && mPull == 0) {
            setOffset(0);
        }
    }

    private void setOffset(float offset) {
        mOffset = offset;
        if (mPullableView != null) {
            mPullableView.setTranslationY(offset);
        }
        // The header's height is mRefreshDist, so at offset 0 its bottom meets the content's top,
        // and at offset mRefreshDist it is fully in view; the footer mirrors this below the
        // content.
        mHeaderView.setTranslationY(offset - mRefreshDist);
        mFooterView.setTranslationY(offset + mRefreshDist);
        mHeaderView.setVisibility(offset > 0 ? View.VISIBLE : View.INVISIBLE);
        mFooterView.setVisibility(offset < 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 1 to pull down, -1 to pull up, 0 when the drag dy starts no pull.
     */
    private int pullDirection(float dy) {
        if (mState != INIT || !(mPullableView instanceof Pullable)) {
            return 0;
        }
        // The drag must exceed the touch slop before the Pullable child is asked: with a 24px
        // slop, a 20px move starts nothing yet and is checked again on the next move.
        if (dy > mTouchSlop && ((Pullable) mPullableView).canPullDown()) {
            return 1;
        }
        if (dy < -mTouchSlop && ((Pullable) mPullableView).canPullUp()) {
            return -1;
        }
        return 0;
    }

    /**
     * A pager around this layout asks here before taking a vertical drag, so a possible pull
     * counts as scrollable content.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        if (mState == INIT && mPullableView instanceof Pullable) {
            if (direction < 0 && ((Pullable) mPullableView).canPullDown()) {
                return true;
            }
            if (direction > 0 && ((Pullable) mPullableView).canPullUp()) {
                return true;
            }
        }
        // Outside INIT, or when no pull is possible in that direction, FrameLayout's own answer is
        // returned.
        return super.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mPull == 0) {
            // The direction is decided once per gesture and then stays fixed until up or cancel.
            mPull = pullDirection(ev.getY() - mDownY);
        }
        // Returning true takes the rest of the gesture away from the children and sends it to
        // onTouchEvent.
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // When no child consumed the down event, moves arrive here without passing through
                // interception, so the direction is decided here as well.
                if (mPull == 0) {
                    mPull = pullDirection(ev.getY() - mDownY);
                }
                if (mPull != 0) {
                    // 拉动距离取手指移动的一半
                    float offset = (ev.getY() - mDownY) / 2;
                    // The offset is clamped to the pull's side, so reversing past the start rests
                    // at 0. With mRefreshDist at 150px, a 320px pull down gives offset 160 and
                    // shows the release text, while dragging back 40px above the start gives 0.
                    setOffset(mPull > 0 ? Math.max(0, offset) : Math.min(0, offset));
                    mHeaderView.setText(mOffset >= mRefreshDist ? "释放立即刷新" : "下拉刷新");
                    mFooterView.setText(-mOffset >= mRefreshDist ? "释放立即加载" : "上拉加载更多");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like a release, so a cancelled gesture past the threshold
                // still starts a refresh or a load.
                if (mPull > 0 && mOffset >= mRefreshDist) {
                    mState = REFRESHING;
                    mHeaderView.setText("正在刷新...");
                    // While the refresh runs, the content settles at exactly one header height,
                    // whatever the pull distance was.
                    setOffset(mRefreshDist);
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (mPull < 0 && -mOffset >= mRefreshDist) {
                    mState = LOADING;
                    mFooterView.setText("正在加载...");
                    setOffset(-mRefreshDist);
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                } else if (mPull != 0) {
                    setOffset(0);
                }
                mPull = 0;
                break;
            default:
                break;
        }
        // Always true, so this layout keeps receiving the gesture even when it took the down event
        // itself.
        return true;
    }
}
