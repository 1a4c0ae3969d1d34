/*
 * A TimerTask that runs on the Timer thread when the 2000 ms delay ends and sends message 1 to the
 * handler, so the LoginTask login starts on the handler's thread.
 */
package com.seltemex.layout.dialog3;

import android.os.Handler;

import com.ylwl.fixpatch.AntilazyLoad;

import java.util.TimerTask;

class LoginTimeoutTask extends TimerTask {

    final LoggingInDialog dialog;
    final Handler handler;

    LoginTimeoutTask(LoggingInDialog loggingInDialog, Handler handler) {
        this.dialog = loggingInDialog;
        this.handler = handler;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(1);
    }

}
