/*
 * Streams a file from mUrl into mLocalPath on a background thread, creating parent folders first,
 * then checks its md5 if one was given. Each chunk read is reported as the text "len&total", where
 * total is the Content-Length or -1 when it is unknown, so the listener must add up the len parts
 * itself. The final status and mLocalPath reach onResponse from onPostExecute, or from
 * onCancelled, which also deletes the file.
 */
package com.seltemex.gamesdk.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.raldanor.log.Logger;
import com.seltemex.gamesdk.callback.TMRequestCallBack;
import com.seltemex.gamesdk.constants.TMResponseConstants;
import com.seltemex.gamesdk.utils.Md5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 新版 apk 下载（UpdataDialog）。通过 TMRequestCallBack.onResponse 报告：
 * STATUS_REFRESH_PROGRESS 进度（"本次字节数&总字节数"），STATUS_DOWNLOAD_COMPLETE 完成（文件在 localPath），
 * STATUS_INTERCEPT md5 不符或已取消，STATUS_EXCEPTION 失败
 */
public class ApkDownloadTask extends AsyncTask<Void, String, Integer> {
    private Context mContext;
    private String mUrl;
    private String mLocalPath;
    private String mMd5;
    private TMRequestCallBack mCallBack;

    public ApkDownloadTask(Context context, String url, String localPath, String md5, TMRequestCallBack callBack) {
        mContext = context;
        mUrl = url;
        mLocalPath = localPath;
        mMd5 = md5;
        mCallBack = callBack;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        HttpURLConnection conn = null;
        try {
            File file = new File(mLocalPath);
            // getParentFile is null for a bare file name, so this line would throw and the task
            // would end as STATUS_EXCEPTION; a false result from mkdirs is ignored.
            file.getParentFile().mkdirs();
            conn = (HttpURLConnection) new URL(mUrl).openConnection();
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(15 * 1000);
            // Is -1 when the server sends no length, and is passed on unchanged in every progress
            // text.
            int total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    // Checked once per chunk, so a cancel takes effect within one read of up to
                    // 8192 bytes; after a cancel this return value goes to onCancelled, not
                    // onPostExecute.
                    if (isCancelled()) {
                        return TMResponseConstants.STATUS_INTERCEPT;
                    }
                    out.write(buffer, 0, len);
                    // Example: a 20000-byte file read in full buffers reports 8192&20000,
                    // 8192&20000, then 3616&20000, though a read may return fewer bytes than the
                    // buffer holds.
                    publishProgress(len + "&" + total);
                }
            } finally {
                in.close();
                out.close();
            }
            // A mismatch deletes the finished file and reports STATUS_INTERCEPT, the same status
            // as a cancel.
            if (!TextUtils.isEmpty(mMd5) && !mMd5.equalsIgnoreCase(Md5Util.getMd5ByFile(file))) {
                file.delete();
                return TMResponseConstants.STATUS_INTERCEPT;
            }
            return TMResponseConstants.STATUS_DOWNLOAD_COMPLETE;
        } catch (Exception e) {
            Logger.e("apk download: " + e.getMessage());
            return TMResponseConstants.STATUS_EXCEPTION;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        // Runs on the main thread, with the "len&total" text as the data argument.
        mCallBack.onResponse(TMResponseConstants.STATUS_REFRESH_PROGRESS, "", values[0]);
    }

    @Override
    protected void onPostExecute(Integer result) {
        // Passes mLocalPath as data whatever the status, failures included.
        mCallBack.onResponse(result, "", mLocalPath);
    }

    @Override
    protected void onCancelled(Integer result) {
        // Runs instead of onPostExecute once the task is cancelled; it removes the file and
        // reports STATUS_INTERCEPT whatever doInBackground returned.
        new File(mLocalPath).delete();
        mCallBack.onResponse(TMResponseConstants.STATUS_INTERCEPT, "", mLocalPath);
    }
}
