/*
 * Static lookups of device identity, hardware and process state from Android system services. The
 * IMEI, MAC, Android ID and phone-number lookups return an empty string instead of null, and the
 * telephony and Wi-Fi ones also turn any exception into an empty string. getActivity walks the
 * chain of context wrappers, and isBackground reads the running-process list.
 */
package com.seltemex.layout.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ylwl.fixpatch.AntilazyLoad;

import java.util.List;

/**
 * 设备信息工具类
 */
public class DeviceUtil {

    public DeviceUtil() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * 获取IMEI，无权限或无电话功能时返回空串
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without the phone-state permission this throws SecurityException, and with no
            // telephony service the manager is null; the catch turns both into an empty string.
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取设备MAC地址（请求参数mac）
     */
    public static String getMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wifi.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        // ANDROID_ID comes from secure settings; a null result becomes an empty string like the
        // other lookups.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * 设备型号
     */
    public static String getUnit() {
        return Build.MODEL;
    }

    /**
     * 本机号码，取不到时返回空串
     */
    public static String getTel(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String tel = tm.getLine1Number();
            return tel == null ? "" : tel;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 从包装的Context中取出Activity，取不到时返回null
     */
    public static Activity getActivity(Context context) {
        // The Activity test comes first because Activity is itself a ContextWrapper. Example: a
        // ContextThemeWrapper around an Activity unwraps once to the Activity. The application
        // context wraps a base that is no ContextWrapper, so the loop ends with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 是否可以使用线程池执行AsyncTask（API 11起）
     */
    public static boolean isThreadPoolSupported() {
        // HONEYCOMB is API 11.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /**
     * 应用是否处于后台（本进程的重要性低于可见）
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null list and a missing own process are both reported as not in the background.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                // Importance numbers grow as a process matters less, so anything above
                // IMPORTANCE_VISIBLE counts as background, such as a service or cached process.
                return process.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            }
        }
        return false;
    }

    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view's window token picks which window's keyboard is hidden, so the view must be
            // attached to a window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isSamsung() {
        // Compared ignoring case, so "Samsung" and "SAMSUNG" both match.
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
