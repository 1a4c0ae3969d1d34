/*
 * A countdown on a text view. starRun disables the view and calls run; each tick lowers the shared
 * second counter, shows it with a suffix and reposts itself one second later. When the counter
 * reaches zero, stopRun applies the end styling, shows the end text, resets the counter and
 * re-enables the view. Styling comes from ReflectResource names unless a custom color and drawable
 * pair was set, and is applied only while isRefreshCanvas is true.
 */
package com.seltemex.layout.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.raldanor.resloader.ProxyContextImpl;
import com.raldanor.resloader.ReflectResource;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 自定义计时控件
 */
public class TimeTextView extends TextView implements Runnable
{
	/**
	 * Keeps the context exactly as passed in, which may be a ProxyContextImpl; every
	 * ReflectResource lookup uses this stored context.
	 */
	private Context 	mContext;
	
	private Drawable	runDrawable 	= null; // 正在计时背景
	private Drawable	endDrawable 	= null; // 结束计时背景
	
	/**
	 * A color of zero counts as unset. Custom styling applies only when both the color and its
	 * drawable are set; otherwise the named resources are used.
	 */
	private int	runTextColor	= 0; // 正在计时文字颜色
	private int	endTextColor	= 0; // 结束计时文字颜色
	
	private long 		msecond 		= 60; 	// 秒
	private boolean 	run 			= false;
	/**
	 * Set to true by starRun and never cleared here.
	 */
	private boolean     isRequestCode   = false;
	public  boolean		isRefreshCanvas = true; // 是否需要刷新画布, 针对自定义背景
	
	private String		loadingText		= "s";
	private String		loadingOverText	= "\u91cd\u65b0\u83b7\u53d6";

	public TimeTextView(Context context)
	{
		super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		mContext = context;
		
		setBackgroundDrawable(ReflectResource.getInstance(mContext).getDrawable("tianmu_drawable_background_login_button_nomal"));
		setTextColor(ReflectResource.getInstance(mContext).getColor("tianmu_color_yellow_5d3218"));
	}
	
	public TimeTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs, defStyle);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		mContext = context;
		setBackgroundDrawable(ReflectResource.getInstance(mContext).getDrawable("tianmu_drawable_background_login_button_nomal"));
		setTextColor(ReflectResource.getInstance(mContext).getColor("tianmu_color_yellow_5d3218"));
	}
	
	public TimeTextView(Context context, AttributeSet attrs)
	{
		super(context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context, attrs);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		mContext = context;
		setBackgroundDrawable(ReflectResource.getInstance(mContext).getDrawable("tianmu_drawable_background_login_button_nomal"));
		setTextColor(ReflectResource.getInstance(mContext).getColor("tianmu_color_yellow_5d3218"));
	}
	
	/**计算秒*/
	private void computeTime()
	{
		if(isRefreshCanvas)
		{
			if (runTextColor == 0 || runDrawable == null)
			{
				setBackgroundDrawable(ReflectResource.getInstance(mContext).getDrawable("tianmu_drawable_background_login_button_gray"));
				setTextColor(ReflectResource.getInstance(mContext).getColor("tianmu_color_white"));
			}
			else
			{
				setTextColor(runTextColor);
				setBackgroundDrawable(runDrawable);
			}
		}
		
		// The counter drops before run checks it for zero. Starting from 3, the view shows 2s,
		// then 1s, then stops; a starting value of 1 ends on the first tick.
		msecond--;
	}
	
	/**是否请求接口*/
	public boolean isRequestCode()
	{
		return isRequestCode;
	}
	
	/**正在计时*/
	public boolean isRun()
	{
		return run;
	}
	
	@Override
	public void run()
	{
		if (run)
		{
			computeTime();
			if(msecond != 0)
			{
				setText(msecond + loadingText);
				// The next tick is scheduled on the view's own queue. The chain ends when run is
				// false or the counter reaches zero.
				postDelayed(this, 1000);
			}
			else
			{
				removeCallbacks(TimeTextView.this);
				stopRun();
			}
		}
		else
		{
			// Reached when stopRun cleared the flag while a tick was still queued.
			removeCallbacks(TimeTextView.this);
		}
	}
	
	/**
	 *  设置结束计时背景
	 */
	public void setEndDrawable(Drawable endDrawable)
	{
		this.endDrawable = endDrawable;
	}
	
	/**结束计时颜色*/
	public void setEndTextColor(int endTextColor)
	{
		this.endTextColor = endTextColor;
	}
	
	/**是否需要刷新画布, 针对自定义背景*/
	public void setIsRefreshCanvas(boolean isRefreshCanvas)
	{
		this.isRefreshCanvas = isRefreshCanvas;
	}
	
	/**
	 * 计时结束文本提示, 默认是 重新获取
	 */
	public void setLoadingOverText(String showLoadOverText)
	{
		this.loadingOverText = showLoadOverText;
	}
	
	/**
	 * 计时内容显示, 默认是秒
	 */
	public void setLoadingText(String showLoadText)
	{
		this.loadingText = showLoadText;
	}

	/**
	 * 设置正在计时背景
	 */
	public void setRunDrawable(Drawable runDrawable)
	{
		this.runDrawable = runDrawable;
	}
	
	/**正在计时颜色*/
	public void setRunTextColor(int runTextColor)
	{
		this.runTextColor = runTextColor;
	}
	
	/**
	 * 时间
	 * @param time
	 */
	public void setTimes(long time) 
	{
		msecond = time;
	}

	/**
	 * 开始计时
	 */
	public void starRun() 
	{
		// The flag must be true before the direct run call, or the first tick would only remove
		// callbacks.
		run = true;
		isRequestCode = true;
		setEnabled(false);
		this.run();
	}

	/**
	 * 停止计时
	 */
	public void stopRun()
	{
		if(isRefreshCanvas)
		{
			if (endTextColor == 0 || endDrawable == null)
			{
				setBackgroundDrawable(ReflectResource.getInstance(mContext).getDrawable("tianmu_drawable_background_login_button_nomal"));
				setTextColor(ReflectResource.getInstance(mContext).getColor("tianmu_color_yellow_5d3218"));
			}
			else
			{
				setTextColor(endTextColor);
				setBackgroundDrawable(endDrawable);
			}
		}
		
		// The counter always resets to 60, so a custom time must be set again with setTimes before
		// the next start.
		msecond = 60;
		run = false;
		setText(loadingOverText);
		setEnabled(true);
	}
}
