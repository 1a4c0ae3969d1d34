/*
 * A RelativeLayout that wraps one Pullable content view and can cover it with an empty-state or
 * error view. On the first layout pass it takes child 0 as the content, obtains the two status
 * views through ReflectResource and adds them full-size over it. While the content is visible,
 * both pull checks are forwarded to it. Otherwise pull-down is allowed and pull-up is refused. The
 * show methods toggle visibility and rely on that first layout having run.
 */
package com.seltemex.layout.widget.refresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.raldanor.resloader.ProxyContextImpl;
import com.raldanor.resloader.ReflectResource;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 下拉刷新上拉加载RelativeLayout，嵌入Pullable子View，异常视图处理
 */
public class PullableRelativeLayout extends RelativeLayout implements Pullable {

    /**
     * Holds child 0, typed as Pullable and cast back to View whenever its visibility is read or
     * set, so the child must be both.
     */
    private Pullable mDataView;
    private View mNoDataView;
    private View mErrView;

    public PullableRelativeLayout(Context context) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public PullableRelativeLayout(Context context, AttributeSet attrs) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context, attrs);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public PullableRelativeLayout(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context, attrs, defStyle);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PullableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context, attrs, defStyleAttr, defStyleRes);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    private void initView(Context mContext) {
        try {
            // A child 0 that does not implement Pullable fails this cast and is rethrown as
            // IllegalArgumentException, which aborts the layout pass.
            mDataView = (Pullable) getChildAt(0);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(
                    "The child control (mDataView) of PullableRelativeLayout must inherit from Pullable!!!");
        }
        mNoDataView = ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_view_no_data");
        mErrView = ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_view_err_data");
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutParams params1 = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Added after the content with MATCH_PARENT and no position rules, so each status view
        // covers the whole layout. Being later children, they draw over the content when visible.
        addView(mNoDataView, params);
        addView(mErrView, params1);
        ((View) mDataView).setVisibility(View.VISIBLE);
        mNoDataView.setVisibility(View.GONE);
        mErrView.setVisibility(View.GONE);
    }

    /**
     * 是否可以下拉
     */
    public boolean canPullDown() {
        // While showNoDataView or showErrDataView has hidden the content, this returns true so a
        // refresh can still be pulled from the empty or error state.
        return ((View) mDataView).getVisibility() == View.VISIBLE ? mDataView.canPullDown() : true;
    }

    /**
     * 是否可以上啦
     */
    public boolean canPullUp() {
        // With the content hidden, pull-up is refused because there is no list to load more into.
        return ((View) mDataView).getVisibility() == View.VISIBLE ? mDataView.canPullUp() : false;
    }


    /**
     * Ensures initView runs once. Later layout passes, including those requested by its addView
     * calls, go straight to the superclass layout.
     */
    private boolean isLayout = false;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!isLayout) {
            isLayout = true;
            initView(this.getContext());
        }
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * 显示列表
     */
    public void showDataView() {
        ((View) mDataView).setVisibility(View.VISIBLE);
        // Each show method leaves exactly one of the three views visible. They must be called
        // after the first layout, when these fields are set.
        mNoDataView.setVisibility(View.GONE);
        mErrView.setVisibility(View.GONE);
    }

    /**
     * 显示错误
     */
    public void showErrDataView() {
        ((View) mDataView).setVisibility(View.GONE);
        mNoDataView.setVisibility(View.GONE);
        mErrView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示为空
     */
    public void showNoDataView() {
        ((View) mDataView).setVisibility(View.GONE);
        mNoDataView.setVisibility(View.VISIBLE);
        mErrView.setVisibility(View.GONE);
    }
}
