/*
 * Declares the SDK version as a compile-time constant, so referencing classes inline "1.3".
 */
package com.seltemex.layout.constant;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * sdk版本
 */

public class VersionConstants {

	public static final String SDK_VERSION = "1.3";

	public VersionConstants() {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

}
