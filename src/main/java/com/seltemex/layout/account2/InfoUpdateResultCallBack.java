/*
 * Handles the outcome of the profile update, whether it followed an avatar upload or was sent
 * directly from the commit button. On success it refreshes any registered user-info view, clears
 * the head-photo callback and returns to the previous child fragment; on failure it shows the
 * message carried in data.
 */
package com.seltemex.layout.account2;

import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.activity.UserCenter$TransPluginActivity;
import com.seltemex.layout.control.CallbackManager;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 上传个人信息
 */
class InfoUpdateResultCallBack implements ActionCallBack {

    final UserInfoEditFragment fragment;

    InfoUpdateResultCallBack(UserInfoEditFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int state, Object data) {
        // Runs before the state check, so the commit button disabled in onClick becomes usable
        // again and the dialog closes on both success and failure.
        fragment.commitButton.setEnabled(true);
        DialogManager2.getInstance().dismissMessageDialog();
        if (state == 1) {
            if (CallbackManager.getInstance().getUpdateUserMsgCallback() != null) {
                CallbackManager.getInstance().getUpdateUserMsgCallback().refreshView(null);
            }
            ToastUtils.showToast("修改成功！", fragment.getActivity());
            CallbackManager.getInstance().setChangeHeadCallBack(null);
            ((UserCenter$TransPluginActivity) fragment.getActivity()).goChildFragmentBack();
        } else
            ToastUtils.showToast((String) data, fragment.getActivity());
    }
}
