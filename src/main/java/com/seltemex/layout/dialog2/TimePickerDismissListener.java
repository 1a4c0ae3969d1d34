/*
 * Finishes the time picker's animated close: when the out animation ends it calls superDismiss,
 * the plain Dialog dismissal, so the window closes only after the animation.
 */
package com.seltemex.layout.dialog2;

import android.view.animation.Animation;

import com.ylwl.fixpatch.AntilazyLoad;

class TimePickerDismissListener implements Animation.AnimationListener{
	
	final SelectTimePickerDialog dialog;
	
	TimePickerDismissListener(SelectTimePickerDialog dialog){
		this.dialog = dialog;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		dialog.superDismiss();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

}
