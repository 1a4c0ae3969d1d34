/*
 * A TextView that answers both Pullable checks with true at all times, so a pull in either
 * direction is always allowed. Its constructors pass a ProxyContextImpl's base context to the
 * superclass instead of the proxy itself.
 */
package com.seltemex.layout.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.raldanor.resloader.ProxyContextImpl;
import com.ylwl.fixpatch.AntilazyLoad;

public class PullableTextView extends TextView implements Pullable {

    public PullableTextView(Context context) {
        // Only a ProxyContextImpl is unwrapped; other contexts are passed through as given.
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public PullableTextView(Context context, AttributeSet attrs) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context, attrs);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public PullableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context, attrs, defStyle);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public boolean canPullDown() {
        // Unconditional, because the text view's scroll state is never consulted.
        return true;
    }

    @Override
    public boolean canPullUp() {
        return true;
    }

}
