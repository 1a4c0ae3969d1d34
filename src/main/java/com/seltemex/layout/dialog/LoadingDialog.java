/*
 * Shows a centered, fixed-size loading dialog whose layout and hint label are looked up by
 * resource name through ReflectResource. A message can be supplied before or after the view
 * exists. It is kept in a field and applied to the label once both are ready.
 */
package com.seltemex.layout.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.base.BaseNothingDialog;
import com.seltemex.layout.util.DisplayUtils;
import com.ylwl.fixpatch.AntilazyLoad;

public class LoadingDialog extends BaseNothingDialog{
	
	private Context mContext;
	private View contentView;
	private TextView hintText;
	private CharSequence mMessage;
	
	private final int dialogWidth;
	private final int dialogHeight;

	public LoadingDialog(Context context) {
		super(context);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		dialogWidth = 260;
		dialogHeight = 80;
		mContext = context;
	}
	
	private void initView(){
		hintText = (TextView) ReflectResource.getInstance(mContext).getWidgetView(contentView, "tianmu_id_loading_tv_hint");
		// setMessage may have run before onCreate, when the label did not exist yet; the stored
		// text is applied here.
		if (mMessage != null) {
			hintText.setText(mMessage);
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView = ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_dialog_loading");
		setContentView(contentView);
		initView();
		// The back key dismisses the dialog, but touches outside the window do not.
		setCancelable(true);
		setCanceledOnTouchOutside(false);
	}
	
	@Override
	public void setMessage(CharSequence message) {
		mMessage = message;
		if (hintText != null) {
			hintText.setText(message);
		}
	}
	
	@Override
	public void show() {
		super.show();
		//这句是设置dialog大小，否则默认包裹内容
		Window dialogWindow = getWindow();
		// This runs after super.show(), which runs onCreate the first time, so the window exists.
		// The 260 by 80 dp size is converted to pixels for the device density.
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		params.width = DisplayUtils.dip2px(mContext, 260.0F);
		params.height = DisplayUtils.dip2px(mContext, 80.0F);
		params.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(params);
	}

}
