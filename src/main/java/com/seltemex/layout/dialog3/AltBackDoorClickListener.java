/*
 * Handles the back-door button of a LoggingInDialog that runs a LoginTask2 login. It stops the
 * pending timeout and the task, closes the in-progress dialog and opens the back-door login
 * dialog.
 */
package com.seltemex.layout.dialog3;

import android.view.View;

import com.seltemex.layout.account.LoginTask2;
import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.Timer;

class AltBackDoorClickListener implements View.OnClickListener {
    final LoggingInDialog dialog;
    final Timer timer;
    final LoginTask2 loginTask;

    AltBackDoorClickListener(LoggingInDialog loggingInDialog, Timer timer, LoginTask2 loginTask2) {
        dialog = loggingInDialog;
        this.timer = timer;
        this.loginTask = loginTask2;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onClick(View v) {
        // The timer is cancelled first so the delayed message cannot start a login after the
        // dialog is gone. If the timer has already fired, this has no effect.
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
