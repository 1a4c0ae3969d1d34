/*
 * Handler that LogoHideTask messages after the hide delay. It ignores the message contents, reads
 * the logo's current screen position and then writes its state, icon, alpha and x position
 * directly.
 */
package com.seltemex.layout.floatview;

import android.os.Handler;
import android.os.Message;

import com.raldanor.resloader.ReflectResource;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * Docks the logo to the nearer screen edge and dims it.
 */
class LogoMoveHandler extends Handler {
    final LogoFloatView logoFloatView;

    LogoMoveHandler(LogoFloatView logoFloatView) {
        this.logoFloatView = logoFloatView;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int[] location = new int[2];
        this.logoFloatView.getLocationOnScreen(location);
        // Within 10 px of contentLeft counts as the left side, giving state 1 at x 0. Otherwise,
        // only a left edge past half the width docks right. With screenWidth 1080 and contentLeft
        // 0, a view at x 300 matches neither branch and stays as it is.
        if (location[0] <= this.logoFloatView.contentLeft + 10) {
            this.logoFloatView.state = 1;
            this.logoFloatView.floatView.setBackgroundDrawable(ReflectResource.getInstance(this.logoFloatView.mBaseContext).getDrawable("tianmu_drawable_ic_float_hide_left"));
            this.logoFloatView.contentLayout.setAlpha(0.6F);
            this.logoFloatView.setPositionX(0);
        } else if (location[0] > this.logoFloatView.screenWidth / 2) {
            this.logoFloatView.state = 2;
            this.logoFloatView.floatView.setBackgroundDrawable(ReflectResource.getInstance(this.logoFloatView.mBaseContext).getDrawable("tianmu_drawable_ic_float_hide_right"));
            this.logoFloatView.contentLayout.setAlpha(0.6F);
            this.logoFloatView.setPositionX(this.logoFloatView.screenWidth);
        }
    }
}
