/*
 * Keeps an Activity only to read the display height in pixels from its resources' DisplayMetrics;
 * no other part of the activity is used.
 */
package com.seltemex.layout.widget.selecttimeutils;

import android.app.Activity;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 屏幕信息，用于按屏幕高度设置滚轮字号
 */
public class ScreenInfo {
    private Activity mActivity;

    public ScreenInfo(Activity activity) {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        mActivity = activity;
    }

    /**
     * Screen height in pixels; 0 without an activity.
     */
    public int getHeight() {
        return mActivity == null ? 0 : mActivity.getResources().getDisplayMetrics().heightPixels;
    }
}
