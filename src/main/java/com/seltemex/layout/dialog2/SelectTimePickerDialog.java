/*
 * Bottom-anchored date picker. The constructor keeps a starting date and a SelectDataCallBack, and
 * onCreate inflates the layout and builds a WheelMain at that date. The confirm and cancel
 * listeners reach wheelMain and callback through package-visible fields. Closing plays an out
 * animation, and TimePickerDismissListener calls superDismiss when it ends, so the window stays
 * open until the animation has played.
 */
package com.seltemex.layout.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.base.BaseNothingDialog;
import com.seltemex.layout.callback.function.SelectDataCallBack;
import com.seltemex.layout.util.DeviceUtil;
import com.seltemex.layout.widget.selecttimeutils.ScreenInfo;
import com.seltemex.layout.widget.selecttimeutils.WheelMain;
import com.ylwl.fixpatch.AntilazyLoad;

public class SelectTimePickerDialog extends BaseNothingDialog {
	private Button cancelButton;
	private Button confirmButton;
	WheelMain wheelMain;
	private View contentView;
	private String date;
	
	SelectDataCallBack callback;

	public SelectTimePickerDialog(Context context,String date, SelectDataCallBack callback) {
		super(context);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		this.date = date;
		this.callback = callback;
	}

	/**
	 * Skips the animated override; TimePickerDismissListener calls it when the animation ends, so
	 * dismissal does not loop back into the override.
	 */
	final void superDismiss() {
		super.dismiss();
	}

	private void initListener() {
		confirmButton.setOnClickListener(new TimePickerConfirmListener(this));
		cancelButton.setOnClickListener(new TimePickerCancelListener(this));
	}

	private void initView() {
		confirmButton = (Button)ReflectResource.getInstance(mContext).getWidgetView(contentView,"tianmu_id_btn_confirm");
		cancelButton = (Button)ReflectResource.getInstance(mContext).getWidgetView(contentView,"tianmu_id_btn_cancel");
		wheelMain = new WheelMain(contentView,getContext());
		ScreenInfo screenInfo = new ScreenInfo(DeviceUtil.getActivity(getContext()));  
		// The wheel is given the screen height of the activity behind the dialog's context.
		wheelMain.screenheight = screenInfo.getHeight();
		
		// ARGB colors are set in code rather than read from resources.
		confirmButton.setBackgroundColor(0xffffcd17);
		cancelButton.setBackgroundColor(0xffa6a4a4);
		
		// Expects three dash-separated integers, year first, and subtracts one from the month for
		// the picker. For example, "2001-3-15" gives (2001, 2, 15). Fewer parts or non-numeric
		// parts throw here.
		if(!TextUtils.isEmpty(date)){
			String dateArray[] = date.split("-");
			int year = Integer.parseInt(dateArray[0]);
			int month = Integer.parseInt(dateArray[1]);
			int day = Integer.parseInt(dateArray[2]);
			wheelMain.initDateTimePicker(year, month - 1, day);
		}else{
			// The fallback values are passed unchanged, without subtracting one from the month.
			wheelMain.initDateTimePicker(1999, 8, 9);
		}
	}

	@Override
	public void dismiss() {
		Animation animation = ReflectResource.getInstance(mContext).getAnim(mContext,"tianmu_anim_photo_dialog_out");
		animation.setAnimationListener(new TimePickerDismissListener(this));
		contentView.startAnimation(animation);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView = ReflectResource.getInstance(mContext).getLayoutView(
				"tianmu_layout_dialog_select_timepicker");
		// Full width and wrapped height for the content view.
		setContentView(contentView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		initView();
		initListener();
	}

	@Override
	public void show() {
		// Same placement as the photo dialog: after super.show, full width, wrapped height, pushed
		// down by the display height, closable by an outside touch.
		super.show();
		contentView.setAnimation(ReflectResource.getInstance(mContext).getAnim(
				mContext, "tianmu_anim_photo_dialog_in"));
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		params.x = 0;
		params.y = dialogWindow.getWindowManager().getDefaultDisplay()
				.getHeight();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		onWindowAttributesChanged(params);
		setCanceledOnTouchOutside(true);
	}

}
