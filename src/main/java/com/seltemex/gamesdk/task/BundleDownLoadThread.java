/*
 * Downloads the package zip into the BundleInfo path, checks its md5 when one is set, then unpacks
 * every file entry flat into that same directory and deletes the zip. The status code is returned
 * from the background step, and onPostExecute sends it to mHandler as the message's what value, so
 * the handler branches on the TMResponseConstants value. No progress is reported.
 */
package com.seltemex.gamesdk.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.raldanor.log.Logger;
import com.seltemex.gamesdk.constants.TMConstants;
import com.seltemex.gamesdk.constants.TMResponseConstants;
import com.seltemex.gamesdk.model.bean.BundleInfo;
import com.seltemex.gamesdk.utils.Md5Util;
import com.ylwl.fixpatch.AntilazyLoad;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 下载补丁包（TMFixPackage.zip），校验 md5 后解压到 BundleInfo 的目录（得到 TMFixPatch.apk 和/或
 * TMResApk.apk），结果以 TMResponseConstants.STATUS_UNZIP_COMPLETE / STATUS_INTERCEPT（md5 不符）/
 * STATUS_EXCEPTION 发给 handler
 */
public class BundleDownLoadThread extends AsyncTask<Void, Void, Integer> {
    private Context mContext;
    private BundleInfo mBundleInfo;
    private Handler mHandler;

    public BundleDownLoadThread(Context context, BundleInfo bundleInfo, Handler handler) {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        mContext = context;
        mBundleInfo = bundleInfo;
        mHandler = handler;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        HttpURLConnection conn = null;
        try {
            File dir = new File(mBundleInfo.getPath());
            // Runs before the zip is written; an existing directory is reused, and files with the
            // same names are overwritten.
            dir.mkdirs();
            File zip = new File(dir, TMConstants.YD_FIX_ZIP_NAME);
            conn = (HttpURLConnection) new URL(mBundleInfo.getDownLoadUrl()).openConnection();
            conn.setConnectTimeout(15 * 1000);
            conn.setReadTimeout(15 * 1000);
            // copy closes both streams in its finally block, whether or not the transfer succeeds.
            copy(conn.getInputStream(), new FileOutputStream(zip));
            // Skipped when the md5 is empty or null; a mismatch deletes the zip and returns
            // STATUS_INTERCEPT without unpacking anything.
            if (!TextUtils.isEmpty(mBundleInfo.getMd5()) && !mBundleInfo.getMd5().equalsIgnoreCase(Md5Util.getMd5ByFile(zip))) {
                zip.delete();
                return TMResponseConstants.STATUS_INTERCEPT;
            }
            // 包内只有平铺的文件，只取文件名
            ZipInputStream zin = new ZipInputStream(new FileInputStream(zip));
            try {
                ZipEntry entry;
                while ((entry = zin.getNextEntry()) != null) {
                    if (!entry.isDirectory()) {
                        // Keeps only the last path part, so an entry lib/a.apk becomes dir/a.apk,
                        // and when two entries share a name the later one wins.
                        File out = new File(dir, new File(entry.getName()).getName());
                        OutputStream os = new FileOutputStream(out);
                        try {
                            byte[] buffer = new byte[8192];
                            int len;
                            // Reads from the ZipInputStream stop at the end of the current entry,
                            // so each output file receives only its own bytes.
                            while ((len = zin.read(buffer)) != -1) {
                                os.write(buffer, 0, len);
                            }
                        } finally {
                            os.close();
                        }
                    }
                }
            } finally {
                zin.close();
            }
            // Removed only on success; after an exception the zip and any files already unpacked
            // stay in the directory.
            zip.delete();
            return TMResponseConstants.STATUS_UNZIP_COMPLETE;
        } catch (Exception e) {
            Logger.e("BundleDownLoadThread: " + e.getMessage());
            return TMResponseConstants.STATUS_EXCEPTION;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        // Runs on the main thread; the status code becomes Message.what.
        mHandler.sendEmptyMessage(result);
    }

    /**
     * Copies in 8192-byte chunks, closing the input stream first and then the output stream.
     */
    private static void copy(InputStream in, OutputStream out) throws Exception {
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
