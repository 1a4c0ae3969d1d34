/*
 * Keeps one process-wide instance over the private preferences file "TMSDK_Status" and writes
 * boolean flags to it.
 */
package com.seltemex.gamesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * SDK 状态（如 pay_interface_status）的本地保存
 */
public class StatusHelper {
    private static StatusHelper instance;
    private SharedPreferences mSettings;

    private StatusHelper(Context context) {
        // Boolean.FALSE unboxes to false, so this branch never runs and nothing is printed.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        mSettings = context.getSharedPreferences("TMSDK_Status", Context.MODE_PRIVATE);
    }

    public static StatusHelper getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context is used. Storing the application context means the
            // singleton does not hold on to an Activity.
            instance = new StatusHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void saveBooleanKey(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, without reporting
        // whether the write succeeded.
        mSettings.edit().putBoolean(key, value).apply();
    }
}
