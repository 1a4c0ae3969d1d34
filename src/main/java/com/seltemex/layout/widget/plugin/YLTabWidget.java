/*
 * Wraps TabWidget so that a ProxyContextImpl, whether it comes from an inflater or from code, is
 * replaced with getBaseContext() before the view is built. The view's context, and the theme its
 * attributes are read from, are then the base context.
 */
package com.seltemex.layout.widget.plugin;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabWidget;

import com.raldanor.resloader.ProxyContextImpl;
import com.ylwl.fixpatch.AntilazyLoad;

public class YLTabWidget extends TabWidget {
    public YLTabWidget(Context context) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public YLTabWidget(Context context, AttributeSet attrs) {
        // XML inflation uses this overload, and attrs are resolved against the unwrapped context.
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public YLTabWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs, defStyleAttr);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * The four-argument View constructor exists only from API 21, which is why this overload
     * carries the annotation.
     */
    @TargetApi(21)
    public YLTabWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs, defStyleAttr, defStyleRes);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
