/*
 * AsyncTask that runs a RequestCallBack's work off the main thread and reports one result back to
 * it. performRequest checks cancellation and connectivity, calls callback.doInBackground, and
 * classifies a ResultWrapper result. deliverResult maps the code to an error code and message and
 * calls onResponse unless the task was cancelled. onCancel, onCancelled and markCancelled all set
 * the shared cancelled flag.
 */
package com.seltemex.layout.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.seltemex.layout.util.NetworkUtils;
import com.ylwl.fixpatch.AntilazyLoad;

public class RequestTask extends AsyncTask<Void, Void, Integer> {

	// 请求结果码，同时作为 onResponse 的返回码
	private static final int SUCCESS = 1;
	private static final int ERROR = 2;
	private static final int ERROR_POP = 3;

	public RequestTask(Context mContext, RequestCallBack callBack) {
		// 仅引用 AntilazyLoad，不会执行
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}

		cancelled = false;
		this.callback = callBack;
		this.mContext = mContext;
	}

	private boolean cancelled;
	private Object result;
	private RequestCallBack callback;

	private Context mContext;

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (callback != null) {
			callback.onPreExecute();
		}
	}

	@Override
	protected Integer doInBackground(Void... arg0) {
		return performRequest(arg0);
	}

	@Override
	protected void onPostExecute(Integer code) {
		deliverResult(code);
	}

	public void onCancel() {
		cancelled = true;
		this.cancel(true);
	}

	@Override
	protected void onCancelled() {
		cancelled = true;
		super.onCancelled();
	}

	@Override
	@TargetApi(11)
	protected void onCancelled(Integer code) {
		markCancelled(code);
	}

	protected Integer performRequest(Void... arg0) {
		try {
			if (cancelled) {
				// A task cancelled before this point returns ERROR_POP, but deliverResult then
				// skips the callback because cancelled is true.
				return ERROR_POP;
			}
			if (!NetworkUtils.isNetworkConnected(mContext)) {
				return ERROR_POP;
			}
			if (callback != null) {
				result = callback.doInBackground();
				// A ResultWrapper fails when it has an error code or a state other than "1", e.g.
				// state "0" gives ERROR; a null state with no error code, a result of another
				// type, or a null callback gives SUCCESS.
				if (result instanceof ResultWrapper && ((ResultWrapper) result).getError_code() != null) {
					return ERROR;
				} else if (result instanceof ResultWrapper && ((ResultWrapper) result).getState() != null && !((ResultWrapper) result).getState().equals("1")) {
					return ERROR;
				}
			}
			return SUCCESS;

		} catch (ErrorCodeException e) {
			// Only ErrorCodeException is caught; result stays null if doInBackground threw before
			// assigning it.
			e.printStackTrace();
			return ERROR;
		}
	}

	protected void deliverResult(Integer code) {
		super.onPostExecute(code);
		int onErrorCode = -1;
		String onErrorMsg = "";
		if (code != SUCCESS) {
			if (code == ERROR) {
				onErrorCode = ERROR;
				onErrorMsg = "加载失败,请稍后重试";
				// For ERROR, a ResultWrapper's getErrcMsg replaces the default message.
				if (result != null && result instanceof ResultWrapper) {
					onErrorMsg = ((ResultWrapper) result).getErrcMsg();
				}
			} else if (code == ERROR_POP) {
				onErrorCode = ERROR_POP;
				onErrorMsg = "您的网络未连接，请先连接网络";
			} else {
				onErrorCode = 0;
			}
		} else
			onErrorCode = SUCCESS;

		if (!cancelled && callback != null) {
			callback.onResponse(onErrorCode, onErrorMsg, result);
		}
	}

	@TargetApi(11)
	protected void markCancelled(Integer acancelled) {
		cancelled = true;
		super.onCancelled(acancelled);
	}

}
