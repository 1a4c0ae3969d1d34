/*
 * Receives the SMS code request result for FindPwdByPhoneDialog. A result of 1 returns at once and
 * leaves the countdown running. Any other value, such as 0, stops the countdown that requestCode
 * started.
 */
package com.seltemex.layout.dialog3;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

class FindPwdCodeCallback implements ActionCallBack {
    final FindPwdByPhoneDialog dialog;

    FindPwdCodeCallback(FindPwdByPhoneDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int result, Object data) {
        if (result == 1) {
            return;
        }
        dialog.getCodeView.stopRun();
    }
}
