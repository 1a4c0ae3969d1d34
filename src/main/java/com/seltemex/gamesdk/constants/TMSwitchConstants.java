/*
 * Compile-time switches; RELEASE_SWITCH 1 makes TMConstants use the https base URL.
 */
package com.seltemex.gamesdk.constants;

/**
 * 常量开关
 */

public class TMSwitchConstants {

	public static final boolean LOG_SWITCH = false;/** 日志开关(false正式，true测试) **/

	/**
	 * 版本设置
	 */
	public static final int RELEASE_SWITCH = 1;/** 版本 **/
}
