package com.raldanor.log;

import android.util.Log;

/**
 * SDK log output on android.util.Log. A null message is written as "null".
 */
public class Logger {
    private static final String TAG = "PUDLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
