/*
 * Holds the SDK version string for patch updates; the constructor's AntilazyLoad branch never
 * runs.
 */
package com.seltemex.gamesdk.constants;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 补丁更新版本信息常量
 */

public class TMFixVersionConstants {

	public static final String SDK_VERSION = "1.4";/** SDK版本号 **/

	public TMFixVersionConstants() {
		// 引用热修复框架的 AntilazyLoad 类
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
}
