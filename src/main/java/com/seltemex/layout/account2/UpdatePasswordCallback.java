package com.seltemex.layout.account2;

import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class UpdatePasswordCallback implements ActionCallBack {
    final UpdatePasswordFragment fragment;

    UpdatePasswordCallback(UpdatePasswordFragment updatePasswordFragment) {
        this.fragment = updatePasswordFragment;
        // keeps the hotfix loader class referenced; never runs
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int resultCode, Object data) {
        // Runs on every result, success or failure, so the button and message dialog never stay
        // stuck.
        this.fragment.commitText.setEnabled(true);
        DialogManager2.getInstance().dismissMessageDialog();
        // On success, shows a toast and leaves the page.
        if (resultCode == 1) {
            ToastUtils.showToast("密码修改成功！", this.fragment.getActivity());
            ((UserCenter$TransPluginActivity) this.fragment.getActivity()).goChildFragmentBack();
            return;
        }
        // Any other code shows data as the error text, so failure results must carry a String.
        ToastUtils.showToast((String) data, this.fragment.getActivity());
    }
}
