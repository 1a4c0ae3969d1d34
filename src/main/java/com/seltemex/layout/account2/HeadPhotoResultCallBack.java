/*
 * Processes activity results for the head picture, which arrive through the callback that
 * UserInfoEditFragment registers with CallbackManager. A camera shot (request 2) or a gallery pick
 * (request 1) goes through cropping to the file at picturePath. The cropped result (request 100)
 * is decoded into headBitmap and shown in the head image, and a non-null headBitmap later makes
 * the commit button upload the avatar before the profile.
 */
package com.seltemex.layout.account2;

import android.app.Activity;
import android.content.Intent;

import com.seltemex.layout.callback.ChangeHeadCallBack;
import com.seltemex.layout.util.PhotoUtil;
import com.ylwl.fixpatch.AntilazyLoad;

import java.io.File;

/**
 * 获取摄像机或相册中照片后处理的回调类
 */
class HeadPhotoResultCallBack implements ChangeHeadCallBack {

    final UserInfoEditFragment fragment;

    HeadPhotoResultCallBack(UserInfoEditFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, leaving picturePath and headBitmap unchanged.
        if (resultCode == Activity.RESULT_OK) {
            File picture = null;
            switch (requestCode) {
                // 当选择拍照时调用
                case 2:
                    //处理拍照得到的图片
                    fragment.picturePath = PhotoUtil.onPhotoFromCamera(fragment.getActivity(), 100, fragment.picturePath, 200, 200, 1, true);
                    // picturePath is replaced by the path onPhotoFromCamera returns, which case
                    // 100 later reads.
                    break;
                // 当从相册选择时调用
                case 1:
                    //从相册选择完后直接截取即可
                    fragment.getActivity().startActivityForResult(PhotoUtil.getCropIntent(data.getData(), fragment.picturePath, 200, 200,
                            200, 200), 100);
                    break;

                // 图片处理完成
                case 100:
                    picture = new File(fragment.picturePath);
                    //获取到bitmap
                    fragment.headBitmap = PhotoUtil.getLocalImage(picture, 1000, 1000);
                    fragment.headImage.setImageBitmap(fragment.headBitmap);
                    break;

                default:
                    break;
            }
        }
    }
}
