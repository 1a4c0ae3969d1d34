/*
 * A WebView that is built on the base context of a ProxyContextImpl and that reports, through an
 * optional listener, whether the page sits at the very top. Each scroll change first runs
 * WebView's own handling, then tells the listener true at vertical offset 0 and false anywhere
 * else. setEnabledLinstener stores the listener and can replace or clear it at any time.
 */
package com.seltemex.layout.widget.plugin;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.raldanor.resloader.ProxyContextImpl;
import com.ylwl.fixpatch.AntilazyLoad;

public class YLWebView extends WebView {
    public YLWebView(Context context) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public YLWebView(Context context, AttributeSet attrs) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public YLWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs, defStyleAttr);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * This overload is marked for API 21, so callers must check the platform level first.
     */
    @TargetApi(21)
    public YLWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs, defStyleAttr, defStyleRes);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * This is null until it is set, and while it is null scroll changes trigger no callback.
     */
    private EnabledLinstener mEnabledLinstener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mEnabledLinstener != null) {
            // This reads the current offset rather than t. Scrolling from 120 up to 0 gives
            // setEnabled(true), and scrolling from 0 down to 40 gives setEnabled(false).
            if (getScrollY() == 0) {
                mEnabledLinstener.setEnabled(true);
            } else {
                mEnabledLinstener.setEnabled(false);
            }
        }
    }

    public void setEnabledLinstener(EnabledLinstener enabledLinstener) {
        mEnabledLinstener = enabledLinstener;
    }

    /**
     * The listener gets the at-top flag on every scroll change, not only when the flag changes.
     */
    public interface EnabledLinstener {
        void setEnabled(boolean enable);
    }
}
