/*
 * Animation listener that dismisses its BaseAnimationDialog when the fade-out started by
 * dismissWithAnimation ends; start and repeat events are ignored.
 */
package com.seltemex.layout.base;

import android.view.animation.Animation;

import com.ylwl.fixpatch.AntilazyLoad;

class DismissAnimationListener implements Animation.AnimationListener {

    DismissAnimationListener(BaseAnimationDialog topHide) {
        dialog = topHide;
        // 仅引用 AntilazyLoad，不会执行
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
    final BaseAnimationDialog dialog;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Dismissing only here keeps the view visible for the whole 300 ms fade.
        dialog.dismiss();
    }

}
