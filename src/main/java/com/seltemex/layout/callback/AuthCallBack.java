/*
 * Listener contract that reports an authentication outcome through separate success and failure
 * methods.
 */
package com.seltemex.layout.callback;

public interface AuthCallBack {

	void onAuthSuccess();
	
	void onAuthFailed();
			
}
