/*
 * Reads the cutout of the default display through WindowManager, using an API that exists only
 * from Android 10 (API 29). On older versions getCutout returns null, so hasNotch is false and
 * getNotchHeight is 0 there. Both public methods go through getCutout, and the height is the
 * cutout's top safe inset in pixels.
 */
package com.seltemex.layout.util.notch;

import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowManager;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 通过系统的DisplayCutout（Android 10起）判断挖孔屏
 */
public class DisplayCutoutUtil {

    public DisplayCutoutUtil() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static boolean hasNotch(Context context) {
        return getCutout(context) != null;
    }

    /**
     * 顶部安全区高度，无挖孔时为0
     */
    public static int getNotchHeight(Context context) {
        DisplayCutout cutout = getCutout(context);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    private static DisplayCutout getCutout(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        // Display.getCutout() also returns null when the display has no cutout, which gives the
        // same no-notch result.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getCutout();
    }
}
