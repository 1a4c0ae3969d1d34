/*
 * A ListView that allows pull-down when it is empty or scrolled fully to its top. It allows
 * pull-up only when load-more is enabled and the last item is completely on screen. Load-more
 * starts enabled in every constructor and is switched by setCanLoadMore.
 */
package com.seltemex.layout.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.raldanor.resloader.ProxyContextImpl;
import com.ylwl.fixpatch.AntilazyLoad;

public class PullableListView extends ListView implements Pullable {
    /**
     * When false, canPullUp returns false whatever the scroll position is.
     */
    private boolean isCanLoadMore;

    public PullableListView(Context context) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        isCanLoadMore = true;
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context, attrs);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        isCanLoadMore = true;
    }

    public PullableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context, attrs, defStyle);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        isCanLoadMore = true;
    }

    @Override
    public boolean canPullDown() {
        // Top test: the first adapter position must be on screen and its row must not extend above
        // the list's top edge. For example, a first-row top of -12 px means the list is partly
        // scrolled, so the result is false.
        if (getCount() == 0) {
            // 没有item的时候也可以下拉刷新
            return true;
        } else if (getFirstVisiblePosition() == 0
                && getChildAt(0).getTop() >= 0) {
            // 滑到ListView的顶部了
            return true;
        } else
            return false;
    }

    @Override
    public boolean canPullUp() {
        boolean result;
        if (isCanLoadMore) {
            if(isCanLoadMore&& getLastVisiblePosition() == (getCount() - 1)){
                // Child indexes count from the first visible position, so last minus first selects
                // the last on-screen row. With first 5, last 9 and 10 items, that is child 4, and
                // pull-up is allowed once its bottom is within the measured height.
                View lastChild =getChildAt(getLastVisiblePosition()-getFirstVisiblePosition());
                // The null check makes a position that has no child view give false instead of
                // throwing.
                if(lastChild != null &&lastChild.getBottom() <= getMeasuredHeight()){
                    result =true;
                }else
                    result =false;
            }else
                result =false;
            return result;
        }else
            return false;

    }

    /**
     * Passing false disables pull-up entirely until it is set back to true.
     */
    public void setCanLoadMore(boolean isCanLoadMore) {
        this.isCanLoadMore = isCanLoadMore;
    }
}
