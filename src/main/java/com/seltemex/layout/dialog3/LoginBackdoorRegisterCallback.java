/*
 * Receives the register result from LoginBackdoorDialog.submitRegister. It always closes the
 * progress message that submitRegister opened. Only a result of 1 also closes the dialog, so any
 * other value leaves the form on screen.
 */
package com.seltemex.layout.dialog3;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

class LoginBackdoorRegisterCallback implements ActionCallBack {
    final LoginBackdoorDialog dialog;

    LoginBackdoorRegisterCallback(LoginBackdoorDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int result, Object data) {
        DialogManager2.getInstance().dismissMessageDialog();
        if (result == 1) {
            DialogManager2.getInstance().dismissLoginBackdoorDialog();
        }
    }
}
