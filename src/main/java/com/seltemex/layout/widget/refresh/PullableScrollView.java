/*
 * A ScrollView that allows pull-down only while scrolled to the very top and never allows pull-up,
 * so it supports refresh but not load-more. Its constructors unwrap a ProxyContextImpl to its base
 * context before calling the superclass.
 */
package com.seltemex.layout.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.raldanor.resloader.ProxyContextImpl;
import com.ylwl.fixpatch.AntilazyLoad;

public class PullableScrollView extends ScrollView implements Pullable {

    public PullableScrollView(Context context) {
        // A ProxyContextImpl is exchanged for its base context here; any other context reaches
        // ScrollView unchanged.
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context, attrs);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public PullableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context, attrs, defStyle);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public boolean canPullDown() {
        // getScrollY() is 0 only at the top. Any downward scroll, even 1 px, blocks pull-down
        // until the view returns to the top.
        if (getScrollY() == 0)
            return true;
        else
            return false;
    }

    @Override
    public boolean canPullUp() {
        return false;
    }

}
