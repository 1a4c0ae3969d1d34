/*
 * Receives the password change result from next. It always closes the progress message first. Any
 * result other than 1 returns and leaves the form open. On 1 it shows a success toast, closes the
 * find-password dialog and logs in with the trimmed phone and password still held in the dialog's
 * fields.
 */
package com.seltemex.layout.dialog3;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.ToastUtils;
import com.seltemex.layout.user.UserSession;
import com.ylwl.fixpatch.AntilazyLoad;

class FindPwdCommitCallback implements ActionCallBack {
    final FindPwdByPhoneDialog dialog;

    FindPwdCommitCallback(FindPwdByPhoneDialog dialog) {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int result, Object data) {
        DialogManager2.getInstance().dismissMessageDialog();
        if (result != 1) {
            return;
        }

        ToastUtils.show("密码修改成功", dialog.activity);
        DialogManager2.getInstance().dismissFindPwdDialog();

        UserSession.login(dialog.activity, dialog.phoneEdit.getText().toString().trim(), dialog.passwordEdit.getText().toString().trim());
    }
}
