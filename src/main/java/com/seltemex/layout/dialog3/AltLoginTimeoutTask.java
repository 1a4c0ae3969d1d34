/*
 * A TimerTask that runs on the Timer's background thread after its delay and posts message 1 to
 * the handler, so that the LoginTask2 login runs on the handler's thread.
 */
package com.seltemex.layout.dialog3;

import android.os.Handler;

import com.ylwl.fixpatch.AntilazyLoad;

import java.util.TimerTask;

class AltLoginTimeoutTask extends TimerTask {

    final LoggingInDialog dialog;
    final Handler handler;

    AltLoginTimeoutTask(LoggingInDialog loggingInDialog, Handler handler) {
        dialog = loggingInDialog;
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
