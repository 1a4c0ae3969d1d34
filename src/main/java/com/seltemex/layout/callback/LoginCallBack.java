/*
 * Reports a login outcome: success carries a UserInfo, while failure and cancellation carry
 * nothing.
 */
package com.seltemex.layout.callback;

import com.seltemex.layout.bean.UserInfo;

public interface LoginCallBack {

	void onLoginSuccess(UserInfo info);
	
	void onLoginFail();
	
	void onLoginCancel();
}
