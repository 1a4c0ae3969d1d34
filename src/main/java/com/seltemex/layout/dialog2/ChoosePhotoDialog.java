/*
 * Bottom-anchored dialog with camera, gallery and cancel rows, each given a listener built on this
 * dialog, which exposes the ChoosePhotoFromCallBack to them as the package-visible callback field.
 * onCreate inflates the layout by resource name and must run before show or dismiss, since both
 * animate contentView. Closing takes two steps: dismiss only plays an out animation, and
 * superDismiss reaches the plain Dialog dismissal that the override hides.
 */
package com.seltemex.layout.dialog2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.base.BaseNothingDialog;
import com.seltemex.layout.callback.function.ChoosePhotoFromCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

public class ChoosePhotoDialog extends BaseNothingDialog {

	ChoosePhotoFromCallBack callback;
	private View contentView;
	private LinearLayout galleryLayout;
	private LinearLayout cameraLayout;
	private LinearLayout cancelLayout;

	public ChoosePhotoDialog(Context context, ChoosePhotoFromCallBack callback) {
		super(context);
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		this.callback = callback;
		// Removes the title bar and sets a transparent background (ARGB 0 is fully transparent),
		// so only the inflated layout shows; requestWindowFeature has to come before
		// setContentView in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
	}

	/**
	 * Calls Dialog's own dismiss, skipping the animated override below; package-private so helpers
	 * in this package can finish a dismissal.
	 */
	final void superDismiss() {
		super.dismiss();
	}

	/**
	 * Probes the camera by opening it and writing back its own parameters. Any exception gives
	 * false, including the case where Camera.open returns null because there is no back-facing
	 * camera and getParameters then throws.
	 */
	public boolean cameraIsCanUse() {
		boolean isCanUse = true;
		Camera mCamera = null;
		try {
			mCamera = Camera.open();
			Camera.Parameters mParameters = mCamera.getParameters();
			mCamera.setParameters(mParameters);
		} catch (Exception e) {
			isCanUse = false;
		}
		// Release runs on both outcomes so the probe does not keep the camera held; a failed
		// release is only logged.
		if (mCamera != null) {
			try {
				mCamera.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isCanUse;
	}

	@Override
	public void dismiss() {
		Animation animation = ReflectResource.getInstance(mContext).getAnim(mContext,
				"tianmu_anim_photo_dialog_out");
		// The dialog is not closed here; closing is left to the listener built on this dialog.
		animation.setAnimationListener(new AnimationEndListener(this));
		contentView.startAnimation(animation);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentView = ReflectResource.getInstance(mContext).getLayoutView("tianmu_layout_dialog_select_photo");
		setContentView(contentView);
		cameraLayout = (LinearLayout)ReflectResource.getInstance(mContext).getWidgetView(contentView,"tianmu_id_ll_camera");
		galleryLayout = (LinearLayout)ReflectResource.getInstance(mContext).getWidgetView(contentView,"tianmu_id_ll_gallery");
		cancelLayout = (LinearLayout)ReflectResource.getInstance(mContext).getWidgetView(contentView,"tianmu_id_ll_cancel");
		cameraLayout.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_personal_info_press"));
		galleryLayout.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_personal_info_press"));
		cancelLayout.setBackgroundDrawable(ReflectResource.getInstance(getContext()).getDrawable("tianmu_drawable_personal_info_press"));
		cameraLayout.setOnClickListener(new CameraConfirmListener(this));
		galleryLayout.setOnClickListener(new ChooseNoListener(this));
		cancelLayout.setOnClickListener(new DismissClickListener(this));
	}

	@Override
	public void show() {
		// super.show must come first so the window and its attributes exist before they are
		// changed.
		super.show();
		contentView.setAnimation(ReflectResource.getInstance(mContext).getAnim(mContext,
				"tianmu_anim_photo_dialog_in"));
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		params.x = 0;
		// A y offset of the full display height pushes the window down toward the bottom edge;
		// full width with wrapped height gives a sheet across the bottom.
		params.y = dialogWindow.getWindowManager().getDefaultDisplay()
				.getHeight();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		onWindowAttributesChanged(params);
		setCanceledOnTouchOutside(true);
	}

}
