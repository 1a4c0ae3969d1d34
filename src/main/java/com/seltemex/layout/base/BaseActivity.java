/*
 * Base FragmentActivity that registers each instance in ActivityRegistry on create and unregisters
 * it under the returned name on destroy. onCreate also clears FloatWindowManager views, drops the
 * title bar, and applies fullscreen and orientation from the global ApiConstants settings.
 */
package com.seltemex.layout.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import com.seltemex.layout.bean.ScreenType;
import com.seltemex.layout.constant.ApiConstants;
import com.seltemex.layout.control.ActivityRegistry;
import com.seltemex.layout.control.FloatWindowManager;
import com.ylwl.fixpatch.AntilazyLoad;

public abstract class BaseActivity extends FragmentActivity {
	
	public BaseActivity() {
		// 仅引用 AntilazyLoad，不会执行
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}


	/**
	 * Key returned by ActivityRegistry.register; onDestroy hands it back to unregister, so
	 * subclasses must not overwrite it.
	 */
	public String activityCurrentName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityCurrentName = ActivityRegistry.getInstance().register(getClass().getName(), this);
		FloatWindowManager.getInstance().removeAllViews();
		// requestWindowFeature only works before a content view is set, so subclasses must call
		// super.onCreate before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if(ApiConstants.fullScreen){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		if(ApiConstants.screenType == ScreenType.SCREEN_LAND){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityRegistry.getInstance().unregister(activityCurrentName);
	}

}
