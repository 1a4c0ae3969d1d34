/*
 * Handles the result of the LoginTask2 login started by AltLoginHandler. Code 1 switches the
 * LoggingInDialog to its success layout and shows the user name. Any other code sends the user
 * back to the login dialog, pre-filled with the same name and password.
 */
package com.seltemex.layout.dialog3;

import android.view.View;

import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

class AltLoginCallback implements ActionCallBack {

    final AltLoginHandler handler;

    AltLoginCallback(AltLoginHandler altLoginHandler) {
        handler = altLoginHandler;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int code, Object data) {
        if (code != 1) {
            DialogManager2.getInstance().dismissLoggingInDialog();
            DialogManager2.getInstance().showLoginDialog(handler.dialog.mContext, handler.dialog.userName,
                    handler.dialog.password);
        } else {
            handler.dialog.loggingLayout.setVisibility(View.GONE);
            handler.dialog.successLayout.setVisibility(View.VISIBLE);
            // On success, data must be a UserInfo, or this cast throws.
            UserInfo info = (UserInfo) data;
            handler.dialog.nicknameText.setText(info.getUserName());
        }
    }

}
