/*
 * Sets the display-cutout mode of an activity's window, and only when ApiConstants.fullScreen is
 * set on Android 9 (API 28) or later.
 */
package com.seltemex.layout.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import com.seltemex.layout.constant.ApiConstants;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Activity窗口设置
 */
public class ActivityUtils {

    public ActivityUtils() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * 全屏时让界面延伸到刘海区域（Android 9起）
     */
    public static void setupActivity(Activity activity) {
        if (ApiConstants.fullScreen && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The copy from getAttributes has no effect until it is passed back through
            // setAttributes.
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }
}
