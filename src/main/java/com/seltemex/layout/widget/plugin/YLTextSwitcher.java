/*
 * A TextSwitcher whose two constructors unwrap a ProxyContextImpl to its base context before
 * calling super. Other contexts are passed on unchanged.
 */
package com.seltemex.layout.widget.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

import com.raldanor.resloader.ProxyContextImpl;
import com.ylwl.fixpatch.AntilazyLoad;

public class YLTextSwitcher extends TextSwitcher {
    public YLTextSwitcher(Context context) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public YLTextSwitcher(Context context, AttributeSet attrs) {
        // The attrs from XML inflation are read against the unwrapped context, not the proxy.
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
