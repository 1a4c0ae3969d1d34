/*
 * Three-phase request contract: a preparation step, background work that may throw
 * ErrorCodeException, then delivery of the results.
 */
package com.seltemex.layout.callback.function;

import com.seltemex.layout.base.ErrorCodeException;

public interface RequestCallBack {

	/**
	 * 
	 * 请求开始前的动作
	 */
	void onPreExecute();

	/**
	 * 
	 * 请求结果返回到主线程
	 */
	void onResponse(int what, String result, Object obj);

	Object doInBackground() throws ErrorCodeException;


}
