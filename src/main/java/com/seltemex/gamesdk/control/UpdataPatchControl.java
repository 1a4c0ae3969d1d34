/*
 * Asks the server whether a hot-fix patch exists for the given versions and channel. If one does,
 * it downloads and unpacks it, records it in TMFixSharedPreferences and installs it with DroidFix.
 * updataPatch stores the request fields, resets mBundleInfo and starts a BaseAsyncTask. That
 * task's doInBackground calls RequestApi.updataPatch, and its onResponse either finishes, fails or
 * starts a BundleDownLoadThread. The thread reports through mHandler, which installs the patch on
 * unzip success and then calls closeUploadView. For a mandatory update a loading dialog is shown,
 * and the process is killed after about three seconds whether the patch succeeds or fails.
 * Otherwise the callback gets 1 after the attempt. It also gets 1 when no patch is needed and 0
 * when the request fails or returns no state.
 */
package com.seltemex.gamesdk.control;

import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.raldanor.fixcore.DroidFix;
import com.seltemex.gamesdk.api.TMException;
import com.seltemex.gamesdk.callback.TMActionCallBack;
import com.seltemex.gamesdk.callback.TMRequestCallBack;
import com.seltemex.gamesdk.constants.TMConstants;
import com.seltemex.gamesdk.constants.TMResponseConstants;
import com.seltemex.gamesdk.http.RequestApi;
import com.seltemex.gamesdk.manager.DialogManager;
import com.seltemex.gamesdk.model.bean.BundleInfo;
import com.seltemex.gamesdk.model.bean.HotUpdataResponse;
import com.seltemex.gamesdk.task.BaseAsyncTask;
import com.seltemex.gamesdk.task.BundleDownLoadThread;
import com.seltemex.gamesdk.utils.TMFixSharedPreferences;
import com.seltemex.gamesdk.utils.TMToastUtil;
import com.seltemex.gamesdk.utils.Utils;

import java.io.File;

/**
 * 请求模块：控制器
 *
 */

public class UpdataPatchControl extends BaseControl implements TMRequestCallBack {

	/** 回调接口 **/
	private TMActionCallBack mTMActionCallBack;

	/** 异步请求 **/
	private BaseAsyncTask mBaseAsyncTask;

	/** 补丁包 相关信息 **/
	private BundleInfo mBundleInfo;

	/** 请求参数 **/
	private String superVersion;
	private String jarVersion;
	private String uSuperVersion;
	private String uJarVersion;
	private String deepChannel;

	/**
	 * Set in onResponse from mandatoryUpdate and read later in closeUploadView to choose between
	 * exiting the game and calling back.
	 */
	private boolean isMustUpload;

	/**
	 * 主线程Handler
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only what values 3 to 6 are handled here; progress (1) and download complete (2) are
			// ignored.
			switch (msg.what) {
			// 补丁解压成功
			case TMResponseConstants.STATUS_UNZIP_COMPLETE:
				// 保存 补丁路径 最新版本号
				TMFixSharedPreferences.getInstance(mContext).saveKey("patch_path_updata_status",
						mBundleInfo.getUpdataState());
				TMFixSharedPreferences.getInstance(mContext).saveKey("patch_path_now",
						mBundleInfo.getPath());
				TMFixSharedPreferences.getInstance(mContext).saveKey("patch_version_super_updata",
						mBundleInfo.getSuperVersion());
				TMFixSharedPreferences.getInstance(mContext).saveKey("patch_version_sdk_updata",
						mBundleInfo.getSdkVersion());

				// The four preference keys are written before installPatch runs. The patch file
				// sits in the unpacked folder, for example
				// <filesDir>/TMSDK/TMFixPatch/<superver>/<sdkver>/TMFixPatch.apk.
				File fileR = new File(mBundleInfo.getPath() + File.separator + TMConstants.YD_FIX_NAME);
				DroidFix.installPatch(mContext, fileR);
				closeUploadView(1);

				break;
			// 拦截
			case TMResponseConstants.STATUS_INTERCEPT:
				// Intercept and exception are both treated as failure, mark 0.
				closeUploadView(0);
				break;
			// 异常
			case TMResponseConstants.STATUS_EXCEPTION:
				closeUploadView(0);
				break;
			// 补丁升级成功 退出游戏
			case TMResponseConstants.STATUS_HOT_FIX_SUCCESS:
				// closeUploadView sends this message 3000 ms after a mandatory update finishes,
				// either way.
				exitGame();
				break;

			}
		}

	};

	public UpdataPatchControl(Context context) {
		super(context);
	}

	/**
	 * Kills the package's background processes and then its own process. System.exit(0) is a
	 * further exit step if the process is still alive.
	 */
	private void exitGame() {
		ActivityManager activityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.killBackgroundProcesses(mContext.getPackageName());
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}

	/**
	 * Deletes depth first, because File.delete fails on a non-empty directory. listFiles returns
	 * null for a non-directory or on an I/O error, in which case only dir.delete runs.
	 */
	private void deleteDir(File dir) {
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory()) {
					deleteDir(child);
				} else {
					child.delete();
				}
			}
		}
		dir.delete();
	}

	/**
	 * 关闭上传 通知 收资源包
	 * 
	 * @param mark
	 *            1，资源包升级成功，0，资源包解压失败或异常
	 */
	private void closeUploadView(int mark) {
		// For a mandatory update it closes the dialog and shows a 2.5 s toast for mark 1 or 0,
		// then schedules the exit 3 s later. Other marks only close the dialog. For an optional
		// update the callback gets 1 for any mark.
		if (isMustUpload) {
			// 关闭通知
			DialogManager.getInstance().closeUploadLoadingDialog();
			if (mark == 1) {// 成功
				TMToastUtil.showToast(mContext, "(QX)系统资源更新完毕，重启后生效，即将退出游戏", 2500);
				mHandler.sendEmptyMessageDelayed(TMResponseConstants.STATUS_HOT_FIX_SUCCESS, 3000);
			} else if (mark == 0) {// 失败
				TMToastUtil.showToast(mContext, "(QX)系统资源更新失败，重启后重新更新，即将退出游戏", 2500);
				mHandler.sendEmptyMessageDelayed(TMResponseConstants.STATUS_HOT_FIX_SUCCESS, 3000);
			}
		} else {
			mTMActionCallBack.onActionResult(1, null);
		}
	}

	/**
	 * 更新补丁
	 * 
	 * @param mTMActionCallBack
	 * @param superVersion
	 * @param jarVersion
	 */
	public void updataPatch(TMActionCallBack mTMActionCallBack, String superVersion, String jarVersion,
			String uSuperVersion, String uJarVersion, String deepChannel) {

		this.mTMActionCallBack = mTMActionCallBack;
		this.superVersion = superVersion;
		this.jarVersion = jarVersion;
		this.uSuperVersion = uSuperVersion;
		this.uJarVersion = uJarVersion;
		this.deepChannel = deepChannel;
		// A fresh BundleInfo per call keeps fields from an earlier response from carrying over.
		mBundleInfo = new BundleInfo();
		cancelTask();
		mBaseAsyncTask = new BaseAsyncTask(mContext, this);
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
			HotUpdataResponse data = (HotUpdataResponse) RequestApi.updataPatch(HotUpdataResponse.class,
					superVersion, jarVersion, uSuperVersion, uJarVersion, deepChannel);
			return data;
		} catch (Exception e) {
			// Any exception becomes a TMException with a fixed message, and the cause is dropped.
			throw new TMException("绑定手机号失败，请稍后重试！");
		}
	}

	@Override
	public void onResponse(int status, String error, Object object) {

		if (status == TMResponseConstants.REQUEST_SUCCESS) {

			HotUpdataResponse baseResponse = (HotUpdataResponse) object;

			// A null body or null state goes to the callback with 0. The state must be numeric,
			// because parseInt throws otherwise.
			if (baseResponse != null && baseResponse.getUpdataState() != null) {

				// 不更新
				if (Integer.parseInt(baseResponse.getUpdataState()) == TMResponseConstants.STATUS_FIX_UPDATA_DONE) {
					mTMActionCallBack.onActionResult(1, null);
					return;
				}

				// 更新数据
				mBundleInfo.setUpdataState(baseResponse.getUpdataState());
				mBundleInfo.setSuperVersion(baseResponse.getSuperver());
				mBundleInfo.setSdkVersion(baseResponse.getSdkver());
				mBundleInfo.setDownLoadUrl(baseResponse.getDownloadUrl());
				mBundleInfo.setMd5(baseResponse.getMd5());
				// For superver 1.3 and sdkver 1.4 this gives <filesDir>/TMSDK/TMFixPatch/1.3/1.4.
				String path = mContext.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator
						+ TMConstants.YD_FIX_DIR + File.separator + baseResponse.getSuperver() + File.separator
						+ baseResponse.getSdkver();

				File file = new File(path);

				// 判断文件夹是否存在
				if (file.exists()) {
					// An existing directory for the same versions is removed first, so unpacking
					// starts from an empty path. A plain file at that path is left in place.
					if (file.isDirectory()) {// 处理文件夹
						deleteDir(file);
					}
				}

				mBundleInfo.setPath(path);

				// 强制更新
				if (baseResponse.getMandatoryUpdate() == 1) {
					DialogManager.getInstance().showUploadLoadingDialog(mContext);
					isMustUpload = true;
				} else {
					isMustUpload = false;
				}

				// The thread gets mHandler and reports its status codes to it.
				BundleDownLoadThread mBundleDownLoadThread = new BundleDownLoadThread(mContext,
						mBundleInfo, mHandler);

				if (Utils.hasHoneycomb()) {
					mBundleDownLoadThread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else {
					mBundleDownLoadThread.execute();
				}

			} else {
				// Success status but no usable state returns 0.
				mTMActionCallBack.onActionResult(0, null);
			}
		} else {
			// Request failure or cancel returns 0.
			mTMActionCallBack.onActionResult(0, null);
		}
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
