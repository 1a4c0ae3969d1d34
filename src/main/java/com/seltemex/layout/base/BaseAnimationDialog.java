/*
 * DialogFragment base that appears with a fade-in and closes with a fade-out. The constructor
 * resolves the hosting Activity from the given Context, and showDialog uses that Activity's
 * FragmentManager. onStart dims the background and fades the view in, then ShowAnimationListener
 * calls initListener. dismissWithAnimation runs onBeforeDismiss, fades out, and leaves the real
 * dismiss to DismissAnimationListener.
 */
package com.seltemex.layout.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import com.raldanor.log.Logger;
import com.ylwl.fixpatch.AntilazyLoad;

@SuppressLint("NewApi")
public class BaseAnimationDialog extends DialogFragment {

	public BaseAnimationDialog(Context comContext) {
		// 仅引用 AntilazyLoad，不会执行
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}

		// 判断是否为applicationContext
		if (comContext.getClass().equals("Application") || comContext.equals(comContext.getApplicationContext())) {
			// Passing the application context throws here; findActivity needs an Activity
			// somewhere in the wrapper chain.
			throw new IllegalArgumentException("BaseAnimationDialog of Context can't be ApplicationContext!!!");
		}
		activity = findActivity(comContext);
	}

	private Activity findActivity(Context comContext) {
		if (comContext == null) {
			return null;
		}
		// Unwraps ContextWrapper layers recursively until an Activity is found, so a
		// ContextThemeWrapper around an Activity yields that Activity; null input or any other
		// context gives null.
		return comContext instanceof Activity ? (Activity) comContext : comContext instanceof ContextWrapper ? findActivity(((ContextWrapper) comContext).getBaseContext()) : null;
	}
	
	// 上下文
	public Activity activity;

	public void initListener() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_FRAME, 0);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onStart() {
		super.onStart();
		WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
		lp.alpha = 1f;// 透明度 从0到1 0为完全透明的
		lp.dimAmount = 0.5f;// 黑暗度

		getDialog().getWindow().setAttributes(lp);
		getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);// 设置后背景将变暗
		getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		// Fades the content from transparent to opaque over 300 ms; initListener is only called
		// once this fade has ended.
		AlphaAnimation anima = new AlphaAnimation(0.0f, 1.0f);
		anima.setStartTime(300);
		anima.setDuration(300);
		anima.setAnimationListener(new ShowAnimationListener(this));
		getView().startAnimation(anima);
	}
	/**
	 * 显示
	 */
	public void showDialog() {
		try {
			// If activity is null, or the fragment state has already been saved, the exception is
			// caught and logged instead of crashing.
			this.show(activity.getFragmentManager(), "");
		} catch (Exception e) {
			e.printStackTrace();
			Logger.e(e.getMessage());
		}
	}
	
	public void onBeforeDismiss(){
		
	}
	
	/**
	 * 隐藏弹框
	 */
	public void dismissWithAnimation() {
		onBeforeDismiss();
		// onBeforeDismiss runs on every call, but the fade and dismiss only happen while the
		// dialog is showing, so repeated calls after dismissal do nothing more.
		if (getDialog() != null && getDialog().isShowing()) {
			try {
				// 先显示一个动画
				AlphaAnimation anima = new AlphaAnimation(1.0f, 0.0f);
				anima.setDuration(300);
				anima.setAnimationListener(new DismissAnimationListener(this));
				getView().startAnimation(anima);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.e(e.getMessage());
			}
		}
	}
}
