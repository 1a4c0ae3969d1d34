/*
 * Animation listener that reacts only to the end of an animation, by calling superDismiss on the
 * ChoosePhotoDialog it was built with; start and repeat events are ignored.
 */
package com.seltemex.layout.dialog2;

import android.view.animation.Animation;

import com.ylwl.fixpatch.AntilazyLoad;

class AnimationEndListener implements Animation.AnimationListener {

    final ChoosePhotoDialog dialog;

    AnimationEndListener(ChoosePhotoDialog choosePhotoDialog) {
        this.dialog = choosePhotoDialog;
        // Never runs; keeps a reference to the patch loader class.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // superDismiss is called only once the animation reports its end, never when it starts or
        // repeats.
        this.dialog.superDismiss();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }
}
