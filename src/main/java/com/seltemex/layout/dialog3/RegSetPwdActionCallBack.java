/*
 * Receives the register result from RegSetPwdDialog.submitRegister. It always closes the progress
 * message. Only a result of 1 also closes the set-password dialog, so any other result leaves it
 * open for another try.
 */
package com.seltemex.layout.dialog3;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

class RegSetPwdActionCallBack implements ActionCallBack {
    final RegSetPwdDialog dialog;

    RegSetPwdActionCallBack(RegSetPwdDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int result, Object data) {
        DialogManager2.getInstance().dismissMessageDialog();
        if (result == 1) {
            DialogManager2.getInstance().dismissRegSetPwdDialog();
        }
    }
}
