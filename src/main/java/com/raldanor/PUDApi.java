package com.raldanor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;

import com.raldanor.log.Logger;
import com.raldanor.permission.PUDOnRequestPermissionsResultCallback;
import com.raldanor.permission.Permissioner;
import com.raldanor.resloader.ReflectResource;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Entry points of the helper library.
 */
public class PUDApi {
    private static Context mHookContext;

    /**
     * 初始化日志模块. Logger writes to android.util.Log and needs no set-up. Both callers pass
     * false for the two flags, whose meaning they do not show; they are not used. Runs during
     * Application.attachBaseContext, so the context is not touched.
     */
    public static void initLog(Context context, boolean flag1, boolean flag2) {
        Logger.i("initLog");
    }

    /**
     * Registers the resource APK that ReflectResource reads: its path, its package and the dir its
     * assets are unzipped to. The digest is not checked here (the caller extracts the APK again
     * when it differs); the flag and libDir are not used (the APK carries no native code).
     */
    public static void initResLoader(Context context, String resApkPath, String resPackageName, String md5,
                                     boolean flag, String libDir, String assetsDir) {
        ReflectResource.init(resApkPath, resPackageName, assetsDir);
    }

    /**
     * 是否模拟器
     */
    public static boolean isSimulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu")
                || Build.PRODUCT.startsWith("sdk");
    }

    public static Permissioner initPermission(String[] permissions, Activity activity, int requestCode,
                                              PUDOnRequestPermissionsResultCallback callback) {
        return new Permissioner(permissions, activity, requestCode, callback);
    }

    /**
     * Hands the APK to the system installer. From API 24 the file goes through the app's
     * FileProvider (gamesdk.view.provider.DiyProvider, authority "<packageName>.fileprovider").
     */
    public static void installApk(Context context, String apkPath) {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Nothing in the tree shows what this hooks and no job rests on it: it keeps the context and
     * does nothing more.
     */
    public static void initHook(Context context) {
        mHookContext = context;
    }

    /**
     * Channel data from the manifest <meta-data> ylsdk_introduction, ylsdk_sourceid and
     * ylsdk_other. Absent entries are left out; never null.
     */
    public static Map<String, String> getChannelInfo(Context context) {
        Map<String, String> channelInfo = new HashMap<String, String>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : new String[]{"ylsdk_introduction", "ylsdk_sourceid", "ylsdk_other"}) {
                    Object value = metaData.get(key);
                    if (value != null) {
                        channelInfo.put(key, String.valueOf(value));
                    }
                }
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return channelInfo;
    }
}
