/*
 * Handles the result of the avatar image upload that UserInfoEditFragment starts when a new head
 * bitmap exists. On success it chains into the profile update, so the new picture URL is saved
 * together with the nickname and birthday.
 */
package com.seltemex.layout.account2;

import com.seltemex.layout.account.UpdateProfileTask;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 上传头像结果回调，成功后继续更新个人信息
 */
class AvatarUploadResultCallBack implements ActionCallBack {

    final UserInfoEditFragment fragment;

    AvatarUploadResultCallBack(UserInfoEditFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int state, Object data) {
        // State 1 means success, and data carries the uploaded picture URL; any other state only
        // closes the progress dialog.
        if (state == 1) {
            String url = (String) data;
            fragment.infoUploader = new UpdateProfileTask(fragment.getContext());
            fragment.infoUploader.updateProfile(fragment.infoUploadCallBack, fragment.userInfo.getNikeName(), fragment.userInfo.getBirthday(), url);
        } else {
            DialogManager2.getInstance().dismissMessageDialog();
        }
    }
}
