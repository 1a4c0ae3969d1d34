/*
 * When run, sends an empty message with what set to 1 to the given Handler, moving work from the
 * Timer's thread to the handler's thread. LoginCallback2 runs it after its two-second delay.
 */
package com.seltemex.layout.account;

import android.os.Handler;

import com.ylwl.fixpatch.AntilazyLoad;

import java.util.TimerTask;

class SendMessageTimerTask extends TimerTask {
    final LoginCallback2 callback;
    final Handler handler;

    SendMessageTimerTask(LoginCallback2 loginCallback, Handler handler) {
        this.callback = loginCallback;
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
