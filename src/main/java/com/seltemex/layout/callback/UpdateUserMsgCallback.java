/*
 * Single hook that hands an updated UserInfo to an implementer so it can redraw its view.
 */
package com.seltemex.layout.callback;

import com.seltemex.layout.bean.UserInfo;

public interface UpdateUserMsgCallback {

	void refreshView(UserInfo info);
	
}
