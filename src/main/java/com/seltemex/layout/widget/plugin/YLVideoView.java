/*
 * A VideoView built on the base context of a ProxyContextImpl instead of on the proxy itself. Any
 * other context, including null, goes to VideoView unchanged. Each overload matches one VideoView
 * constructor and only forwards its arguments after that swap.
 */
package com.seltemex.layout.widget.plugin;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.raldanor.resloader.ProxyContextImpl;
import com.ylwl.fixpatch.AntilazyLoad;

public class YLVideoView extends VideoView {
    public YLVideoView(Context context) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public YLVideoView(Context context, AttributeSet attrs) {
        // This overload is used when the view is inflated from XML, and attrs resolve against the
        // unwrapped context.
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public YLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs, defStyleAttr);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * The four-argument View constructor exists only from API 21, so this overload needs a
     * platform check before it is called.
     */
    @TargetApi(21)
    public YLVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs, defStyleAttr, defStyleRes);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
