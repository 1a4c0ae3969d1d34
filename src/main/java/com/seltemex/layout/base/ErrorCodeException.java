/*
 * Checked exception that carries a message and an integer code; the code stays 0 when the
 * message-only constructor is used.
 */
package com.seltemex.layout.base;

import com.ylwl.fixpatch.AntilazyLoad;

public class ErrorCodeException extends Exception {
	private int mErrorCode = 0;

	// 给定错误码或者自定义错误码
	public ErrorCodeException(int code, String info) {
		super(info);
		// 仅引用 AntilazyLoad，不会执行
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		mErrorCode = code;
	}

	// 自定义错误码
	public ErrorCodeException(String info) {
		super(info);
		// 仅引用 AntilazyLoad，不会执行
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
}
