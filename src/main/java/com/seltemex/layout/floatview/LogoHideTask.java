/*
 * Timer task for the logo hide. On the Timer thread it only sends an empty message with what 0, so
 * LogoMoveHandler does the view work on its own looper.
 */
package com.seltemex.layout.floatview;

import android.os.Handler;

import com.ylwl.fixpatch.AntilazyLoad;

import java.util.TimerTask;

class LogoHideTask extends TimerTask {
    final LogoFloatView logoFloatView;
    final Handler handler;

    LogoHideTask(LogoFloatView logoFloatView, Handler handler) {
        this.logoFloatView = logoFloatView;
        this.handler = handler;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void run() {
        this.handler.sendEmptyMessage(0);
    }
}
