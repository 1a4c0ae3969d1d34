package com.seltemex.gamesdk.model.params;

/**
 * 屏幕方向，与配置文件 ScreenType 的取值一致
 */
public class TMScreenType {
    /** 横屏 */
    public static final int SCREEN_LAND = 1;
}
