/*
 * Keeps at most one loading dialog and one exit dialog through a lazily created shared instance.
 * Each show call first closes the previous dialog of its kind, and each close does nothing when no
 * dialog of that kind is showing.
 */
package com.telvenex.fendenex.manager;

import android.app.ProgressDialog;
import android.content.Context;

import com.telvenex.fendenex.callback.ExitCallBack;
import com.telvenex.fendenex.widget.ExitGameDialog;

/**
 * 加载框、退出框管理
 */
public class DialogManager {

	private static DialogManager mInstance;
	private ProgressDialog mLoadingDialog;
	private ExitGameDialog mExitGameDialog;

	public static DialogManager getInstance() {
		if (mInstance == null) {
			mInstance = new DialogManager();
		}
		return mInstance;
	}

	public void showLoadingDialog(Context context, String msg) {
		closeLoadingDialog();
		mLoadingDialog = new ProgressDialog(context);
		mLoadingDialog.setMessage(msg);
		// Because the dialog is not cancelable, the back key does not dismiss it; it stays until
		// closeLoadingDialog.
		mLoadingDialog.setCancelable(false);
		mLoadingDialog.show();
	}

	public void closeLoadingDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
			// Clearing the field makes a second close call do nothing.
			mLoadingDialog = null;
		}
	}

	public void showExitGameDialog(Context context, ExitCallBack callBack) {
		closeExitGameDialog();
		mExitGameDialog = new ExitGameDialog(context, callBack);
		mExitGameDialog.show();
	}

	public void closeExitGameDialog() {
		if (mExitGameDialog != null) {
			mExitGameDialog.dismiss();
			mExitGameDialog = null;
		}
	}
}
