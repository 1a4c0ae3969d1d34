/*
 * A LinearLayout that holds a top data area and a list, and switches between showing them, an
 * empty-state view or an error view. On its first layout pass it takes child 0 as the top area and
 * child 1 as the list. It then obtains the empty and error views through ReflectResource and
 * appends them as extra children. The show methods toggle visibility so that either the top area
 * and list, or just one status view, is visible. They depend on that first layout having run,
 * because the fields are null until then. Pull-down is always allowed and pull-up never is.
 */
package com.seltemex.layout.widget.refresh;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldanor.resloader.ProxyContextImpl;
import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.widget.NoScrollListView;
import com.ylwl.fixpatch.AntilazyLoad;

public class PullableLinearLayout extends LinearLayout implements Pullable {

    private ListView mDataView;
    private View mNoDataView;
    private View mErrView;
    private TextView tvWorkTimeName;
    private TextView tvWorkTime;
    private GridView gvLinkDataView;
    private View mTopDataView;

    public PullableLinearLayout(Context context) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public PullableLinearLayout(Context context, AttributeSet attrs) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context, attrs);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public PullableLinearLayout(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context, attrs, defStyle);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PullableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context, attrs, defStyleAttr, defStyleRes);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * Runs only from the first onLayout, after mTopDataView and mDataView are set. The three
     * widget lookups search inside the top area by id name, so they need that child to exist.
     */
    private void initView(Context mContext) {
        tvWorkTimeName = (TextView) ReflectResource.getInstance(mContext).getWidgetView(mTopDataView, "tianmu_id_tv_work_time_name");
        tvWorkTime = (TextView) ReflectResource.getInstance(mContext).getWidgetView(mTopDataView, "tianmu_id_tv_vou_work_time");
        gvLinkDataView = (GridView) ReflectResource.getInstance(mContext).getWidgetView(mTopDataView, "tianmu_id_gridview");
        mNoDataView = ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_view_no_data");
        mErrView = ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_view_err_data");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Both status views are appended after the existing children with full width and height,
        // so they become child indexes 2 and 3. The visibility calls below leave only the top area
        // and the list shown at first.
        addView(mNoDataView, params);
        addView(mErrView, params1);
        mTopDataView.setVisibility(View.VISIBLE);
        mDataView.setVisibility(View.VISIBLE);
        mNoDataView.setVisibility(View.GONE);
        mErrView.setVisibility(View.GONE);
    }

    /**
     * 是否可以下拉
     */
    public boolean canPullDown() {
        // Always true, whichever view is showing, so a pull-down can start from the data, empty or
        // error state alike.
        return true;
    }

    /**
     * 是否可以上啦
     */
    public boolean canPullUp() {
        // Always false, so this layout never permits a pull-up.
        return false;
    }

    /**
     * Makes the child lookup and the addView calls in initView happen once. Later layout passes,
     * including the one those addView calls request, go straight to the superclass layout.
     */
    private boolean isLayout = false;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!isLayout) {
            //第一个子View是顶部数据区，第二个子View是列表
            mTopDataView = getChildAt(0);
            try {
                // The second child must be a NoScrollListView, which the field assignment requires
                // to be a ListView. Any other view type fails the cast and is rethrown below as
                // IllegalArgumentException.
                mDataView = (NoScrollListView) getChildAt(1);
            } catch (Exception e) {
                e.printStackTrace();
                throw new IllegalArgumentException(
                        "The child control (mDataView) of PullableRelativeLayout must inherit from Pullable!!!");
            }
            isLayout = true;
            initView(this.getContext());
        }
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * 显示列表
     */
    public void showDataView() {
        // Restores the state initView sets up: top area and list visible, both status views gone.
        mTopDataView.setVisibility(View.VISIBLE);
        mDataView.setVisibility(View.VISIBLE);
        mNoDataView.setVisibility(View.GONE);
        mErrView.setVisibility(View.GONE);
    }

    /**
     * 显示错误
     */
    public void showErrDataView() {
        // The error state hides the top area and list along with the empty view, so the error view
        // is the only one left visible.
        mTopDataView.setVisibility(View.GONE);
        mDataView.setVisibility(View.GONE);
        mNoDataView.setVisibility(View.GONE);
        mErrView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示为空
     */
    public void showNoDataView() {
        mTopDataView.setVisibility(View.GONE);
        mDataView.setVisibility(View.GONE);
        mNoDataView.setVisibility(View.VISIBLE);
        mErrView.setVisibility(View.GONE);
    }
}
