/*
 * Guesses whether there is a notch from the system status bar height. getNotchHeight looks up the
 * framework dimen status_bar_height by name and returns it in pixels, or 0 when the resource is
 * missing. hasNotch compares that height against 24dp.
 */
package com.seltemex.layout.util.notch;

import android.content.Context;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 按状态栏高度判断刘海屏：状态栏高于标准的24dp即视为有刘海
 */
public class NotchScreenUtil {

    public NotchScreenUtil() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static boolean hasNotch(Context context) {
        // The 24dp limit is converted to pixels plus 0.5: at density 3 the limit is 72.5, so a
        // 72px bar counts as no notch and an 84px bar as a notch; a missing resource gives 0 and
        // never a notch.
        return getNotchHeight(context) > 24 * context.getResources().getDisplayMetrics().density + 0.5f;
    }

    /**
     * 状态栏高度（刘海高度）
     */
    public static int getNotchHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
