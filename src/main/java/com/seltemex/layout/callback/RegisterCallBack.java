/*
 * Reports a registration outcome; only the success hook receives the resulting UserInfo.
 */
package com.seltemex.layout.callback;

import com.seltemex.layout.bean.UserInfo;

public interface RegisterCallBack {
	
	void onRegisterSuccess(UserInfo info);
	
	void onRegisterFail();
	
}
