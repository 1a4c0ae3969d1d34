/*
 * Handles the switch-account image during a LoginTask2 login. It cancels the timer and the task,
 * closes the in-progress dialog and returns to the dialog the login came from.
 */
package com.seltemex.layout.dialog3;

import android.view.View;

import com.seltemex.layout.account.LoginTask2;
import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.Timer;

class AltSwitchClickListener implements View.OnClickListener {

    final LoggingInDialog dialog;
    final Timer timer;
    final LoginTask2 loginTask;

    AltSwitchClickListener(LoggingInDialog loggingInDialog, Timer timer, LoginTask2 loginTask2) {
        dialog = loggingInDialog;
        this.timer = timer;
        this.loginTask = loginTask2;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onClick(View v) {
        // Both cancels tolerate null and are harmless if the timeout has already fired.
        if (timer != null) {
            timer.cancel();
        }
        if (loginTask != null) {
            loginTask.cancelTask();
        }
        DialogManager2.getInstance().dismissLoggingInDialog();
        // isBackDoor comes from the LoggingInDialog constructor. True returns to the back-door
        // dialog. False reopens the normal login dialog with the same name and password.
        if (dialog.isBackDoor) {
            DialogManager2.getInstance().showLoginBackdoorDialog(dialog.mContext);
        } else {
            DialogManager2.getInstance().showLoginDialog(dialog.mContext, dialog.userName,
                    dialog.password);
        }
    }

}
