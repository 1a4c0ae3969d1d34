/*
 * AlertDialog base that opens as a title-less, transparent, full-screen window. The constructor
 * sets up the window and rejects an application Context. show then sizes the window to the screen
 * dimensions from DisplayUtils, removes dimming, and makes the window focusable for the soft
 * keyboard.
 */
package com.seltemex.layout.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.seltemex.layout.util.DisplayUtils;
import com.ylwl.fixpatch.AntilazyLoad;

@SuppressLint("NewApi")
public abstract class BaseFullScreenDialog extends AlertDialog {

	public BaseFullScreenDialog(Context comContext) {
		super(comContext);
		// 仅引用 AntilazyLoad，不会执行
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}

		// 判断是否为applicationContext
		if (comContext.getClass().equals("Application") || comContext.equals(comContext.getApplicationContext())) {
			throw new IllegalArgumentException("BaseFullScreenDialog of Context can't be ApplicationContext!!!");
		}
		// 无标题栏

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//隐藏状态栏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//背景透明
		getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		
		mContext = comContext;

		// The back key closes the dialog, but a touch outside it does not.
		setCancelable(true);
		setCanceledOnTouchOutside(false);
	}
	
	/**
	 * 上下文
	 */
	public Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void show() {
		super.show();
		// Attributes are applied after super.show(), and the screen size is read again on every
		// show.
		WindowManager.LayoutParams lp = getWindow().getAttributes();

		lp.width = DisplayUtils.getScreenWidth(mContext); // 宽度
		lp.height = DisplayUtils.getScreenHeight(mContext); // 高度
		lp.dimAmount = 0.0f;
		getWindow().setAttributes(lp);
		// Clearing these flags lets the window take focus and talk to the input method;
		// SOFT_INPUT_STATE_VISIBLE then asks for the keyboard when the window gains focus.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}//show
}
