/*
 * Holds the SDK version string "1.3", the same value VersionConstants declares.
 */
package com.seltemex.layout.constant;

import com.ylwl.fixpatch.AntilazyLoad;

public class FixVersionConstants {
	public static final String SDK_VERSION = "1.3";

	public FixVersionConstants() {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
}
