/*
 * AlertDialog base with no title and a transparent background that the user cannot cancel, either
 * with the back key or by touching outside. show dims what is behind it by half and makes the
 * window focusable with the soft keyboard requested.
 */
package com.seltemex.layout.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.ylwl.fixpatch.AntilazyLoad;

@SuppressLint("NewApi")
public abstract class BaseNothingDialog extends AlertDialog {

	public BaseNothingDialog(Context comContext) {
		super(comContext);
		// 仅引用 AntilazyLoad，不会执行
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}

		// 判断是否为applicationContext
		if (comContext.getClass().equals("Application") || comContext.equals(comContext.getApplicationContext())) {
			throw new IllegalArgumentException("BaseNothingDialog of Context can't be ApplicationContext!!!");
		}
		mContext = comContext;
		// 无标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

		// Because the back key is blocked too, subclasses must dismiss the dialog themselves.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}
	
	/**
	 * 上下文
	 */
	public Context mContext;

	@Override
	public void show() {
		super.show();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// dimAmount only takes effect because FLAG_DIM_BEHIND is added below.
		lp.alpha = 1f;//透明度 0 -1
		lp.dimAmount = 0.5f;//黑暗度
		getWindow().setAttributes(lp);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);// 设置后背景将变暗
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

}
