/*
 * Work and result hooks for BaseAsyncTask. onPreExecute runs first on the UI thread, then
 * doInBackground runs off it, and its return value goes to onResponse.
 */
package com.telvenex.fendenex.callback;

import com.telvenex.fendenex.base.BaseYLException;

/**
 * RequestCallBack Interface 异步网络请求回调
 *
 */
public interface RequestCallBack {

	void onPreExecute();
	
	Object doInBackground() throws BaseYLException, BaseYLException;
	
	void onResponse(int responseCode, String errMsg, Object object);	
}
