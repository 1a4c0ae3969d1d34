/*
 * Starts the LoginTask2 login on this Handler's thread once AltLoginTimeoutTask posts to it from
 * the Timer thread.
 */
package com.seltemex.layout.dialog3;

import android.os.Handler;
import android.os.Message;

import com.seltemex.layout.account.LoginTask2;
import com.ylwl.fixpatch.AntilazyLoad;

class AltLoginHandler extends Handler {

    final LoggingInDialog dialog;
    final LoginTask2 loginTask;

    AltLoginHandler(LoggingInDialog loggingInDialog, LoginTask2 loginTask2) {
        dialog = loggingInDialog;
        loginTask = loginTask2;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every message starts a login regardless of msg.what, using the credentials stored on the
        // dialog.
        loginTask.login(dialog.userName, dialog.password, new AltLoginCallback(this));
    }

}
