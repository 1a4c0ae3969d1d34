/*
 * Two no-argument hooks that separate a plain logout from an account switch.
 */
package com.seltemex.layout.callback;

public interface LogoutAccountCallBack {

	void onLogout();
	
	void onSwitch();
}
