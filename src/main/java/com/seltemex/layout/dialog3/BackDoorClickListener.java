/*
 * Handles the back-door button during a LoginTask login. It stops the pending timeout and the
 * task, dismisses the in-progress dialog and opens the back-door login dialog with the dialog's
 * context.
 */
package com.seltemex.layout.dialog3;

import android.view.View;

import com.seltemex.layout.account.LoginTask;
import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.Timer;

class BackDoorClickListener implements View.OnClickListener {

    final LoggingInDialog dialog;
    final Timer timer;
    final LoginTask loginTask;

    BackDoorClickListener(LoggingInDialog loggingInDialog, Timer timer, LoginTask loginTask) {
        dialog = loggingInDialog;
        this.timer = timer;
        this.loginTask = loginTask;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onClick(View v) {
        // Cancelling the timer before the 2000 ms delay ends keeps the handler from ever starting
        // the login.
        if (timer != null) {
            timer.cancel();
        }
        if (loginTask != null) {
            loginTask.cancelTask();
        }
        DialogManager2.getInstance().dismissLoggingInDialog();
        DialogManager2.getInstance().showLoginBackdoorDialog(dialog.mContext);
    }
}
