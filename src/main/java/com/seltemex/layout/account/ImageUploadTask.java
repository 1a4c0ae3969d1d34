/*
 * Starts image uploads. uploadImage stores the caller's ActionCallBack, cancels any unfinished
 * earlier upload, and runs a new ImageUploader for the bitmap. Its ImageUploadCallBack converts
 * the returned file name into a URL and reports through the stored callback.
 */
package com.seltemex.layout.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.seltemex.layout.base.BaseControl2;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.upload.ImageUploader;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

public class ImageUploadTask extends BaseControl2 {

    ActionCallBack callBack;
    private ImageUploader loadTask;

    public ImageUploadTask(Context context) {
        super(context);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * Unlike the request loaders, this cancels through cancelUpload, and only when an upload
     * exists and is not yet FINISHED.
     */
    public void cancelTask() {
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelUpload();
        }
    }

    /**
     * 上传图片
     *
     * @param imageBitmap
     * @param callBack
     */
    public void uploadImage(Bitmap imageBitmap, ActionCallBack callBack) {
        // This is set before the upload starts because ImageUploadCallBack reads it when the
        // result arrives.
        this.callBack = callBack;
        cancelTask();

        // A new ImageUploader is created for each upload because an AsyncTask instance cannot be
        // executed twice.
        loadTask = new ImageUploader(mContext, imageBitmap, new ImageUploadCallBack(this));
        if (DeviceUtil.isThreadPoolSupported()) {
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            loadTask.execute();
        }
    }
}
