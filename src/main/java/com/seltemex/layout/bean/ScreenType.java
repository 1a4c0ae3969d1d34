/*
 * Defines the two screen orientation codes as int constants: 1 for landscape and 2 for portrait.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 屏幕方向，对应auth参数Screentype
 */
public class ScreenType {
    /** 横屏 */
    public static final int SCREEN_LAND = 1;
    /** 竖屏 */
    public static final int SCREEN_PORT = 2;

    public ScreenType() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
