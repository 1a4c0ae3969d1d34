/*
 * Process-wide mutable settings for the SDK: orientation and full-screen flags, channel and
 * promotion strings, and PID and PKEY, which RequestApi sends and signs with. DEEP_CHANNEL is the
 * only final field.
 */
package com.telvenex.fendenex.common;

public class YDConstants {
	/** 手机屏幕类型 */
	public static int SCREEN_TYPE = YDConstants.SCREEN_LAND;
	/** 是否全屏幕 */
	public static boolean FULL_SCREEN = true;
	/** 控制开关 */
	public static boolean SWITCH_FUNCTION = true;
	/** 公司简介 */
	public static String INTRODUCTION = "";
	/** 渠道名 */
	public static String SOURCEID = "";
	/** 备注 */
	public static String OTHER = "";
	/** 类名 */
	public static String PACKAGE_NAME = "null";
	/**** 屏幕横竖 ****/
	public static int SCREEN_LAND = 1, SCREEN_PORT = 2;// 横屏，竖屏
	public static String PKEY;
	public static String PID;
	/**** 渠道 ****/
	public static final String DEEP_CHANNEL="YiDeZL";
}
