/*
 * A TabHost whose constructors replace a ProxyContextImpl with its base context before handing it
 * to TabHost, so the host is built on that underlying context. Any other context, including null,
 * is passed through unchanged. Each constructor mirrors one TabHost constructor and does nothing
 * beyond the super call.
 */
package com.seltemex.layout.widget.plugin;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

import com.raldanor.resloader.ProxyContextImpl;
import com.ylwl.fixpatch.AntilazyLoad;

public class YLTabHost extends TabHost {
    public YLTabHost(Context context) {
        // The instanceof test is false for null, so a null context reaches TabHost as it is.
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public YLTabHost(Context context, AttributeSet attrs) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * This overload is marked for API 21, so callers must check the platform level before using
     * it.
     */
    @TargetApi(21)
    public YLTabHost(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs, defStyleAttr);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @TargetApi(21)
    public YLTabHost(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs, defStyleAttr, defStyleRes);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
