/*
 * Runs one request on an AsyncTask and reports it to a RequestCallBack. The background step checks
 * the interrupt flag and the network, calls the callback's doInBackground and turns the outcome
 * into a ResponseConstants code. The result is kept in mResult, and onPostExecute passes the code,
 * a message and that result to onResponse. A cancelled AsyncTask runs onCancelled instead of
 * onPostExecute, so onResponse is not called then.
 */
package com.telvenex.fendenex.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.telvenex.fendenex.bean.response.ResultWrapper;
import com.telvenex.fendenex.callback.RequestCallBack;
import com.telvenex.fendenex.common.ResponseConstants;
import com.telvenex.fendenex.utils.CheckUtil;

public class BaseAsyncTask extends AsyncTask<Void, Void, Integer> {
	private RequestCallBack mCallBack;
	private Context mContext;
	private Object mResult;
	private boolean mInterrupt = false;

	public BaseAsyncTask(Context context, RequestCallBack callBack) {
		mCallBack = callBack;
		mContext = context;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (mCallBack != null) {
			mCallBack.onPreExecute();
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		// Starts as success, so a null callback, or a result that is not a ResultWrapper, still
		// gives REQUEST_SUCCESS. Only a ResultWrapper whose state is not "1", or a thrown
		// BaseYLException, gives REQUEST_FAIL.
		int retCode = ResponseConstants.REQUEST_SUCCESS;

		try {
			if (mInterrupt) {
				retCode = ResponseConstants.REQUEST_CANCEL;
			} else if (!CheckUtil.checkNetworkConnection(mContext)) {
				retCode = ResponseConstants.REQUEST_CANCEL;
			} else {
				if (mCallBack != null) {
					mResult = mCallBack.doInBackground();
					if (mResult instanceof ResultWrapper) {
						if (!((ResultWrapper) mResult).getState()
								.equals("1")) {
							retCode = ResponseConstants.REQUEST_FAIL;
						}
					}
				}
			}
		} catch (BaseYLException e) {
			e.printStackTrace();
			retCode = ResponseConstants.REQUEST_FAIL;
		}
		return retCode;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		String errMsg = "";
		// A code outside the three constants leaves responseCode at 0 and the message empty.
		int responseCode = 0;

		if (result == ResponseConstants.REQUEST_SUCCESS) {
			responseCode = ResponseConstants.REQUEST_SUCCESS;
		} else if (result == ResponseConstants.REQUEST_FAIL) {
			responseCode = ResponseConstants.REQUEST_FAIL;
			errMsg = "网络加载失败，请稍后重试";
			// A ResultWrapper result replaces the fixed retry message with its own errcMsg text.
			if (mResult != null && mResult instanceof ResultWrapper) {
				errMsg = ((ResultWrapper) mResult).getErrcMsg();
			}

		} else if (result == ResponseConstants.REQUEST_CANCEL) {
			responseCode = ResponseConstants.REQUEST_CANCEL;
			errMsg = "您的网络未连接，请先连接网络";
		}

		if (mCallBack != null) {
			mCallBack.onResponse(responseCode, errMsg, mResult);
		}
	}

	/**
	 * @return 返回mInterrupt
	 */
	public boolean ismInterrupt() {
		return mInterrupt;
	}

	/**
	 * @param mInterrupt
	 *            设置mInterrupt
	 */
	public void setmInterrupt(boolean mInterrupt) {
		this.mInterrupt = mInterrupt;
	}

	public void onCancel() {
		// The flag is set before cancel(true) so that doInBackground skips the request if it has
		// not yet passed the check.
		mInterrupt = true;
		this.cancel(true);
	}

	@Override
	protected void onCancelled() {
		mInterrupt = true;
		super.onCancelled();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCancelled(Integer result) {
		mInterrupt = true;
		super.onCancelled(result);
	}
}
