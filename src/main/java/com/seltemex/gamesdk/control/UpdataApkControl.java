/*
 * Asks the server whether a newer app version exists, then either shows an update dialog or hands
 * off to the patch flow. updataPatch stores the callback and request values in fields, cancels any
 * running request and starts a BaseAsyncTask. That task calls doInBackground off the main thread
 * and passes the result to onResponse. Only a successful response with updataStatus 1 stops at the
 * dialog. Failure, cancel, a null body or any other status continue to ControlManager.updataPatch
 * with the same callback.
 */
package com.seltemex.gamesdk.control;

import android.content.Context;
import android.os.AsyncTask;

import com.seltemex.gamesdk.api.TMException;
import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.gamesdk.callback.TMActionCallBack;
import com.seltemex.gamesdk.callback.TMRequestCallBack;
import com.seltemex.gamesdk.constants.TMResponseConstants;
import com.seltemex.gamesdk.http.RequestApi;
import com.seltemex.gamesdk.manager.ControlManager;
import com.seltemex.gamesdk.manager.DialogManager;
import com.seltemex.gamesdk.model.bean.UpdataResponse;
import com.seltemex.gamesdk.proxy.OtherProxy;
import com.seltemex.gamesdk.task.BaseAsyncTask;
import com.seltemex.gamesdk.utils.Utils;

public class UpdataApkControl extends BaseControl implements TMRequestCallBack {

	/** 回调接口 **/
	private TMActionCallBack mTMActionCallBack;

	/** 异步请求 **/
	private BaseAsyncTask mBaseAsyncTask;

	/** 最新版本信息 **/
	private UpdataResponse mUpdataResponse;

	/** 请求参数 **/
	private String channel;
	private String version;

	public UpdataApkControl(Context context) {
		super(context);
	}

	/**
	 * 检查版本更新，无需更新时继续更新补丁
	 * 
	 * @param mTMActionCallBack
	 * @param version
	 * @param channel
	 */
	public void updataPatch(TMActionCallBack mTMActionCallBack, String version, String channel) {

		this.mTMActionCallBack = mTMActionCallBack;
		this.version = version;
		this.channel = channel;

		// An unfinished earlier check is cancelled before the field is replaced by the new task.
		cancelTask();
		mBaseAsyncTask = new BaseAsyncTask(mContext, this);
		// THREAD_POOL_EXECUTOR runs the task in parallel. From Honeycomb on, AsyncTask.execute
		// would queue it on the serial default executor instead.
		if (Utils.hasHoneycomb()) {
			mBaseAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			mBaseAsyncTask.execute();
		}
	}

	@Override
	public void onPreExecute() {

	}

	@Override
	public Object doInBackground() throws TMException {
		try {
			UpdataResponse data = (UpdataResponse) RequestApi.updataApk(UpdataResponse.class, version, channel);
			return data;
		} catch (Exception e) {
			// Any exception, including a failed cast, becomes a TMException with a retry message,
			// and the original cause is dropped.
			throw new TMException("升级检查失败，请重试！");
		}
	}

	@Override
	public void onResponse(int status, String error, Object object) {

		if (status == TMResponseConstants.REQUEST_SUCCESS) {

			mUpdataResponse = (UpdataResponse) object;
			// updataStatus is a string and must be numeric, because Integer.parseInt throws on
			// anything else.
			if (mUpdataResponse != null && mUpdataResponse.getUpdataStatus() != null
					&& Integer.parseInt(mUpdataResponse.getUpdataStatus()) == 1) {
				DialogManager.getInstance().showUpdataDialog(mContext, mUpdataResponse);
				return;
			}
		}

		// Reached when no app update is needed or the check did not succeed. It passes the SDK and
		// fix-SDK versions from OtherProxy and the deep channel.
		ControlManager.getInstance().updataPatch(mContext, mTMActionCallBack, "1.2",
				OtherProxy.getInstance().getSDKVersion(), "1.2", OtherProxy.getInstance().getFixSDKVersion(),
				TMSDK.getDeepChannel());

	}

	/**
	 * 关闭请求
	 */
	public void cancelTask() {
		// 取消请求数据
		if (mBaseAsyncTask != null) {
			// Finished tasks are left alone; any other status gets onCancel.
			if (mBaseAsyncTask.getStatus() == AsyncTask.Status.FINISHED) {

			} else {
				mBaseAsyncTask.onCancel();
			}
		}
	}
}
