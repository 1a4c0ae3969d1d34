/*
 * Handles the result of an account registration: every result hides the progress message dialog,
 * and only result code 1 also closes the register dialog, so on other codes the form stays open.
 */
package com.seltemex.layout.dialog3;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

class RegisterCallback implements
        ActionCallBack {
    final RegisterDialog owner;

    RegisterCallback(RegisterDialog registerDialog) {
        owner = registerDialog;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int code, Object obj) {
        DialogManager2.getInstance().dismissMessageDialog();
        if (code == 1) {
            DialogManager2.getInstance().dismissRegisterDialog();
        }
    }
}
