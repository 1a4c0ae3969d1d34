/*
 * Paired show and hide hooks for a dialog, each passed an untyped object.
 */
package com.seltemex.layout.callback.function;

public interface PointCallBack {
	/**
	 * dialog显示回调
	 */
	void show(Object obj);

	/**
	 * dialog关闭回调
	 */
	void hide(Object obj);

}
