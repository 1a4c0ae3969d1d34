/*
 * An animation listener for LoginDialog's popup hide animation. It dismisses the popup window only
 * when the animation ends, so the window stays visible while it plays; the start and repeat events
 * need nothing.
 */
package com.seltemex.layout.dialog3;

import android.view.animation.Animation;

import com.ylwl.fixpatch.AntilazyLoad;

class PopupHideListener implements Animation.AnimationListener {

    final LoginDialog dialog;

    PopupHideListener(LoginDialog loginDialog) {
        dialog = loginDialog;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.popupWindow.dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
