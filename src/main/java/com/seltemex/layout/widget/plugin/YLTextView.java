/*
 * A TextView whose constructors swap a ProxyContextImpl for its base context before TextView is
 * built. Text appearance, styles and other attributes are therefore resolved against that base
 * context. Contexts of any other type, or null, go to TextView unchanged. The four overloads match
 * TextView's own and add no behaviour.
 */
package com.seltemex.layout.widget.plugin;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.raldanor.resloader.ProxyContextImpl;
import com.ylwl.fixpatch.AntilazyLoad;

public class YLTextView extends TextView {
    public YLTextView(Context context) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public YLTextView(Context context, AttributeSet attrs) {
        // This is the overload XML inflation calls, so attrs from a layout file are applied
        // against the unwrapped context.
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public YLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs, defStyleAttr);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * This overload is marked for API 21, so code creating it directly must guard on the platform
     * level.
     */
    @TargetApi(21)
    public YLTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs, defStyleAttr, defStyleRes);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
