/*
 * Checked exception for request failures, carrying a message and an integer error code. It can be
 * built from an explicit code, a server JSON error object, a plain message, or another exception.
 * The string constants are fixed user messages and the JSON key names.
 */
package com.telvenex.fendenex.base;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseYLException extends Exception {

	public static final String NET_CONNECT_ERROR = "您的网络未连接，请先连接网络";
	public static final String UNKNOW_ERROR = "您的网络异常，请确认网络环境后再尝试";
	public static final String TIMEOUT_ERROR = "您的网络不稳定，请确认网络环境后再尝试";
	public static final String JSON_ERROR_CODE = "state";
	public static final String JSON_ERROR_MESSAGE = "errMsg";
	public static final String JSON_ERROR_CONTENT = "errcMsg";

	private int mErrorCode = 0;

	public BaseYLException(int errorCode, String msg) {
		super(msg);
		mErrorCode = errorCode;
	}
	
    public BaseYLException(JSONObject obj) {   
    	// A missing "errMsg" key gives an empty message, and a missing "state" key gives code 0,
    	// because optString and optInt fall back to defaults.
    	super(obj.optString(JSON_ERROR_MESSAGE));
    	mErrorCode = obj.optInt(JSON_ERROR_CODE);
    }   
    
    public BaseYLException(String errorMsg) {   
        super(errorMsg);
    }
    
    public BaseYLException(Exception ex) {
    	// A JSONException becomes a fixed parse-error message. A wrapped BaseYLException keeps its
    	// code, and any other exception leaves the code at 0.
    	super((ex instanceof JSONException) ? "数据解析错误" : ex.getMessage());
    	if (ex instanceof BaseYLException) {
			mErrorCode = ((BaseYLException) ex).getErrorCode();
		}
    }


	/**
	 * @return the mErrorCode
	 */
	public int getErrorCode() {
		return mErrorCode;
	}

	/**
	 * @return 错误信息
	 */
	public String getSimpleMsg() {
		return getMessage();
	}
}
