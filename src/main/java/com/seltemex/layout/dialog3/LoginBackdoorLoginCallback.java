/*
 * Handles a login result for LoginBackdoorDialog. It always closes the logging-in dialog. For any
 * result other than 1, it then opens the login dialog with two empty strings, so a result of 0
 * lands back on that form.
 */
package com.seltemex.layout.dialog3;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

class LoginBackdoorLoginCallback implements ActionCallBack {
    final LoginBackdoorDialog dialog;

    LoginBackdoorLoginCallback(LoginBackdoorDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int result, Object data) {
        DialogManager2.getInstance().dismissLoggingInDialog();
        if (result != 1) {
            DialogManager2.getInstance().showLoginDialog(dialog.activity, "", "");
        }
    }
}
