/*
 * Click handler for the camera choice of ChoosePhotoDialog: it checks that the camera can be used,
 * reports true through the dialog's callback when it can, and then dismisses the photo dialog
 * through DialogManager2. When any check fails, it shows a toast and returns with the dialog still
 * open and no callback fired.
 */
package com.seltemex.layout.dialog2;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.util.ToastUtils;
import com.ylwl.fixpatch.AntilazyLoad;

class CameraConfirmListener implements View.OnClickListener {

    final ChoosePhotoDialog dialog;

    CameraConfirmListener(ChoosePhotoDialog choosePhotoDialog) {
        this.dialog = choosePhotoDialog;
        // Never runs; keeps a reference to the patch loader class.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Runtime permissions exist from API 23, so checkSelfPermission is consulted only there;
        // older versions rely solely on cameraIsCanUse.
        if (Build.VERSION.SDK_INT >= 23) {
            // Non-zero means not granted, since PERMISSION_GRANTED is 0; 1001 is the request code,
            // and the click ends here without waiting for the user's answer.
            if (ContextCompat.checkSelfPermission(this.dialog.mContext, "android.permission.CAMERA") != 0) {
                ActivityCompat.requestPermissions((Activity) this.dialog.mContext, new String[]{"android.permission.CAMERA"}, 1001);
                ToastUtils.showToast("相机权限未开启，请手动打开相机权限", this.dialog.mContext);
                return;
            } else if (!this.dialog.cameraIsCanUse()) {
                ToastUtils.showToast("相机权限未开启，请手动打开相机权限", this.dialog.mContext);
                return;
            }
        } else if (!this.dialog.cameraIsCanUse()) {
            ToastUtils.showToast("相机权限未开启，请手动打开相机权限", this.dialog.mContext);
            return;
        }
        // The callback may be null; the dialog is dismissed either way once the checks pass.
        if (this.dialog.callback != null) {
            this.dialog.callback.onChooseResult(true);
        }
        DialogManager2.getInstance().dismissPhotoDialog();
    }
}
