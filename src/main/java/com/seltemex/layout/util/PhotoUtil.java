/*
 * Starts the camera, gallery and system crop activities through startActivityForResult, and
 * decodes local images at reduced size. Results return to the activity's onActivityResult under
 * the given request code. The camera and crop flows write their output to a file path placed in
 * the intent instead of returning image data.
 */
package com.seltemex.layout.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.ylwl.fixpatch.AntilazyLoad;

import java.io.File;

/**
 * 拍照、相册选图与裁剪
 */
public class PhotoUtil {

    public PhotoUtil() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * 打开相机，照片写入file
     */
    public static void takePhoto(Activity activity, int requestCode, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the photo is written to this file rather than returned as a
        // thumbnail in the result.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开相册选图，选中的图片随后裁剪到file
     */
    public static void pickPhoto(Activity activity, int requestCode, File file) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪相机拍下的照片，结果写回原路径并返回该路径
     */
    public static String onPhotoFromCamera(Activity activity, int requestCode, String path, int outputX, int outputY,
                                           int aspect, boolean scale) {
        // One path is both source and output, so the crop overwrites the photo; passing aspect
        // twice fixes the ratio at 1:1.
        Intent intent = getCropIntent(Uri.fromFile(new File(path)), path, aspect, aspect, outputX, outputY);
        intent.putExtra("scale", scale);
        activity.startActivityForResult(intent, requestCode);
        return path;
    }

    /**
     * 系统裁剪的Intent，结果写入outPath
     */
    public static Intent getCropIntent(Uri source, String outPath, int aspectX, int aspectY, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        // The cropped image is not put in the result intent; it is read from outPath instead.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outPath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }

    /**
     * 读取本地图片，按宽高上限缩小采样
     */
    public static Bitmap getLocalImage(File file, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int sampleSize = 1;
        // The sample doubles while half the current size still reaches a limit. Example: 4000x3000
        // with limits 1000x1000 goes 1, 2, 4 and stops, since 4000/8 = 500 and 3000/8 = 375; the
        // result is 1000x750.
        while (options.outWidth / (sampleSize * 2) >= maxWidth || options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The decoder rounds inSampleSize down to a power of two, which the loop already produces.
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
