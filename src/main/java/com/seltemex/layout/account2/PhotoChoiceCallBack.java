/*
 * Routes the choice made in the photo source dialog, opened by tapping the head image, to the
 * fragment: true starts the camera flow with its permission checks, false starts the gallery flow.
 */
package com.seltemex.layout.account2;

import com.seltemex.layout.callback.function.ChoosePhotoFromCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 获取照片方式回调类
 */
class PhotoChoiceCallBack implements ChoosePhotoFromCallBack {

    final UserInfoEditFragment fragment;

    PhotoChoiceCallBack(UserInfoEditFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }


    @Override
    public void onChooseResult(boolean isCamera) {
        if (isCamera)
            fragment.requestCameraPhoto();
        else
            fragment.requestGalleryPhoto();
    }
}
