/*
 * Starts the LoginTask login on this Handler's thread when LoginTimeoutTask posts a message from
 * the Timer thread.
 */
package com.seltemex.layout.dialog3;

import android.os.Handler;
import android.os.Message;

import com.seltemex.layout.account.LoginTask;
import com.ylwl.fixpatch.AntilazyLoad;

class AccountLoginHandler extends Handler {

    final LoggingInDialog dialog;
    final LoginTask loginTask;

    AccountLoginHandler(LoggingInDialog loggingInDialog, LoginTask loginTask) {
        dialog = loggingInDialog;
        this.loginTask = loginTask;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.what is not checked, so every message delivered here starts a new login with the
        // dialog's stored name and password.
        loginTask.login(dialog.userName, dialog.password, new AccountLoginCallback(this));
    }

}
