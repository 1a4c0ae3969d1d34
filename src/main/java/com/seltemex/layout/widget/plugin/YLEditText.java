/*
 * Lets an EditText be inflated where the layout's context is a ProxyContextImpl, by building the
 * widget on that proxy's base context; any other context is used unchanged, and the widget
 * otherwise behaves as a plain EditText.
 */
package com.seltemex.layout.widget.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.raldanor.resloader.ProxyContextImpl;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * EditText subclass that unwraps a ProxyContextImpl to its base context.
 */
public class YLEditText extends EditText {
    public YLEditText(Context context, AttributeSet attrs) {
        super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
