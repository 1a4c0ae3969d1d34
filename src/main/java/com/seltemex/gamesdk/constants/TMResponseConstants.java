/*
 * Integer codes shared by request callbacks and the patch updater: request outcomes, the server's
 * patch update state, and status messages sent to a Handler.
 */
package com.seltemex.gamesdk.constants;

/**
 * 响应常量
 */

public class TMResponseConstants {

	public final static int REQUEST_SUCCESS = 1;
	public final static int REQUEST_FAIL = 2;
	public final static int REQUEST_CANCEL = 3;

	/**
	 * Compared with the parsed updataState string from the server. Only 0 ends the patch flow
	 * early; any other value starts a download.
	 */
	public final static int STATUS_FIX_UPDATA_DONE = 0; // 不更新
	public final static int STATUS_FIX_UPDATA_CLASS = 1; // 只有类
	public final static int STATUS_FIX_UPDATA_RES = 2; // 只有资源
	public final static int STATUS_FIX_UPDATA_ALL = 3; // 类和资源

	/** 状态 **/
	public final static int STATUS_REFRESH_PROGRESS = 1;
	public final static int STATUS_DOWNLOAD_COMPLETE = 2;
	public final static int STATUS_UNZIP_COMPLETE = 3;
	public final static int STATUS_INTERCEPT = 4;
	public final static int STATUS_EXCEPTION = 5;
	public final static int STATUS_HOT_FIX_SUCCESS = 6;
}
