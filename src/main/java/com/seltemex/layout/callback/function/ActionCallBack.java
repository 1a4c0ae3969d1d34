/*
 * Generic result hook: an int result code plus an untyped payload object.
 */
package com.seltemex.layout.callback.function;

public interface ActionCallBack {

	void onActionResult(int resultCode, Object obj);
	
}
