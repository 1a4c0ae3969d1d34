/*
 * Base for controllers, keeping the Context that subclasses use for requests, dialogs and files.
 */
package com.seltemex.gamesdk.control;

import android.content.Context;

public abstract class BaseControl {

	protected Context mContext;

	public BaseControl(Context context) {
		mContext = context;
	}

}
