/*
 * show posts this Runnable to the UI thread when called off it. It repeats show's side check,
 * reading the logo's position when it runs, not when it was posted.
 */
package com.seltemex.layout.floatview;

import com.ylwl.fixpatch.AntilazyLoad;

class LogoPointRunnable implements Runnable {
    final LogoPointCallBack pointCallBack;

    LogoPointRunnable(LogoPointCallBack pointCallBack) {
        this.pointCallBack = pointCallBack;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void run() {
        float position = this.pointCallBack.logoFloatView.layoutParams != null ? this.pointCallBack.logoFloatView.layoutParams.x : this.pointCallBack.logoFloatView.rawX;
        // Exactly half the width counts as the left side. With screenWidth 1080, x 540 is not past
        // 540, so the right dot shows.
        if (position > this.pointCallBack.logoFloatView.screenWidth / 2) {
            this.pointCallBack.logoFloatView.pointLeftView.setVisibility(0);
            this.pointCallBack.logoFloatView.pointRightView.setVisibility(4);
        } else {
            this.pointCallBack.logoFloatView.pointLeftView.setVisibility(4);
            this.pointCallBack.logoFloatView.pointRightView.setVisibility(0);
        }

    }
}
