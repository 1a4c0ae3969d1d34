/*
 * A TimerTask that sends an empty message with what = 1 to the given handler when run, so the
 * post-login steps run on that handler's thread rather than the Timer thread.
 */
package com.seltemex.layout.account;

import android.os.Handler;

import com.ylwl.fixpatch.AntilazyLoad;

import java.util.TimerTask;

class LoginDelayTask extends TimerTask {

    final LoginCallback owner;
    final Handler handler;

    LoginDelayTask(LoginCallback loginCallback, Handler handler){
        this.owner = loginCallback;
        this.handler = handler;
        // never true; keeps a reference to AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void run() {
        handler.sendEmptyMessage(1);
    }
}
