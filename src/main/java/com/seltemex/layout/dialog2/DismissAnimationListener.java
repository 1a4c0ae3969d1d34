/*
 * Completes an AddressPickerDialog's animated dismissal. When the exit animation ends, it calls
 * dismissWithoutAnimation so the dialog closes without replaying the animation. Start and repeat
 * events are ignored.
 */
package com.seltemex.layout.dialog2;

import android.view.animation.Animation;

import com.ylwl.fixpatch.AntilazyLoad;

class DismissAnimationListener implements Animation.AnimationListener {
	final AddressPickerDialog dialog;
    
    DismissAnimationListener(AddressPickerDialog addressPickerDialog) {
		this.dialog = addressPickerDialog;
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	@Override
	public void onAnimationEnd(final Animation animation) {
    	dialog.dismissWithoutAnimation();
    }
    
	@Override
    public void onAnimationRepeat(final Animation animation) {
	}
    
	@Override
    public void onAnimationStart(final Animation animation) {
	}
}
