/*
 * Animation listener that calls initListener on its BaseAnimationDialog when the fade-in started
 * in onStart ends, so subclass listeners are attached only after the dialog is fully visible.
 */
package com.seltemex.layout.base;

import android.view.animation.Animation;

import com.ylwl.fixpatch.AntilazyLoad;

class ShowAnimationListener implements Animation.AnimationListener {

    final BaseAnimationDialog dialog;


    ShowAnimationListener(BaseAnimationDialog topHide) {
        dialog = topHide;
        // 仅引用 AntilazyLoad，不会执行
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.initListener();
    }

}
