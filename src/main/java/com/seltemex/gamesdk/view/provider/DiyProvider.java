/*
 * A FileProvider subclass with no behaviour of its own, so all file-sharing logic comes from the
 * support library FileProvider.
 */
package com.seltemex.gamesdk.view.provider;

import android.support.v4.content.FileProvider;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 自定义provider
 *
 */
public class DiyProvider extends FileProvider {

	public DiyProvider() {
		// 仅引用 AntilazyLoad，不会执行
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
}
