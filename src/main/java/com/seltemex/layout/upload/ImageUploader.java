/*
 * Background task that compresses one bitmap to JPEG and POSTs it to a fixed upload URL named by
 * the current time in milliseconds. It hands the outcome to an ActionCallBack on the main thread.
 * onPostExecute forwards code 1 for both success and failure, so callers tell the outcomes apart
 * by the string.
 */
package com.seltemex.layout.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.raldanor.log.Logger;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 上传头像图片，完成后回报(1, 文件名)，失败回报(1, "Upload Fail")
 */
public class ImageUploader extends AsyncTask<Void, Void, String> {

    private static final String UPLOAD_URL = "http://storage.example/upload?name=";

    private Bitmap mBitmap;
    private ActionCallBack mCallBack;

    public ImageUploader(Context context, Bitmap bitmap, ActionCallBack callBack) {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        this.mBitmap = bitmap;
        this.mCallBack = callBack;
    }

    public void cancelUpload() {
        // With cancel(true) the worker thread is interrupted and AsyncTask calls onCancelled
        // instead of onPostExecute, so the callback is skipped.
        cancel(true);
    }

    @Override
    protected String doInBackground(Void... params) {
        // The same name is sent as the query parameter and returned on success, so the caller gets
        // back the name the upload used.
        String name = String.valueOf(System.currentTimeMillis());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(UPLOAD_URL + name).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "image/jpeg");
            OutputStream out = connection.getOutputStream();
            // Quality 90 on the 0 to 100 scale; the JPEG bytes go straight into the request body.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // Only 200 counts as success; any other status, including other 2xx codes, falls
            // through to the failure text.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return name;
            }
            Logger.e("头像上传失败：" + connection.getResponseCode());
        } catch (Exception e) {
            Logger.e("头像上传失败：" + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return "Upload Fail";
    }

    @Override
    protected void onPostExecute(String result) {
        // A null callback simply drops the result.
        if (mCallBack != null) {
            mCallBack.onActionResult(1, result);
        }
    }
}
