/*
 * Holds one mutable global boolean flag, true by default and writable from anywhere.
 */
package com.seltemex.layout.constant;

import com.ylwl.fixpatch.AntilazyLoad;

public class SwitchConstants {
	
	public static boolean enabled = true;

	public SwitchConstants() {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

}
