/*
 * A WebView that allows pull-down while scrolled to the top and pull-up once scrolled to the
 * bottom of its page content. Constructors pass a ProxyContextImpl's base context to the
 * superclass.
 */
package com.seltemex.layout.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.raldanor.resloader.ProxyContextImpl;
import com.ylwl.fixpatch.AntilazyLoad;

public class PullableWebView extends WebView implements Pullable {

    public PullableWebView(Context context) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public PullableWebView(Context context, AttributeSet attrs) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context, attrs);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public PullableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl)context).getBaseContext() : context, attrs, defStyle);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public boolean canPullDown() {
        // Pull-down is allowed only at scroll offset 0. Any scroll into the page disables it.
        if (getScrollY() == 0)
            return true;
        else
            return false;
    }

    @Override
    public boolean canPullUp() {
        // getContentHeight() is multiplied by getScale() to convert it to on-screen pixels, and
        // the view height is subtracted to give the largest scroll offset. For example, content of
        // 1000 at scale 2.0 in an 800 px view allows pull-up once scrollY reaches 1200.
        if (getScrollY() >= getContentHeight() * getScale()
                - getMeasuredHeight())
            return true;
        else
            return false;
    }

}
