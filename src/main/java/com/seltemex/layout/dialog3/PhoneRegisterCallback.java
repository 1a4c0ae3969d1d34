/*
 * Relays the result of a phone code request back to its dialog: any result code other than 1 stops
 * that dialog's countdown view.
 */
package com.seltemex.layout.dialog3;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

class PhoneRegisterCallback implements ActionCallBack {
    final PhoneRegisterDialog owner;

    PhoneRegisterCallback(PhoneRegisterDialog phoneReg) {
        owner = phoneReg;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int code, Object obj) {
       if (code != 1) {
        	owner.codeCountdownView.stopRun();
        }
    }
}
