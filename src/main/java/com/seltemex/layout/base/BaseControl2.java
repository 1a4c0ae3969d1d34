/*
 * Holds a Context for controller subclasses and throws IllegalArgumentException in the constructor
 * when that Context equals its application context.
 */
package com.seltemex.layout.base;

import android.content.Context;

import com.ylwl.fixpatch.AntilazyLoad;

public class BaseControl2 {

	public BaseControl2(Context comContext) {
		// 仅引用 AntilazyLoad，不会执行
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}

		// 判断是否为applicationContext
		if (comContext.getClass().equals("Application") || comContext.equals(comContext.getApplicationContext())) {
			throw new IllegalArgumentException("BaseControl of Context can't be ApplicationContext!!!");
		}
		this.mContext = comContext;
	}

	public Context mContext;

	/**
	 * 取消正在进行的请求，由子类实现
	 */
	public void cancelTask() {
	}

}
