/*
 * Callback that receives an action type code with an untyped result object.
 */
package com.telvenex.fendenex.callback;

public interface ActionCallBack {
	void onActionResult(int actionType, Object actionResult);
}
