/*
 * Keeps one process-wide instance over the private preferences file "TMSDK_Fix" to load, store and
 * remove string values. Each change is written to disk synchronously.
 */
package com.seltemex.gamesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 热更新补丁状态（patch_* 键）的本地保存。
 * 首次调用在 Application.attachBaseContext 中，此时 getApplicationContext() 还是 null，
 * 所以直接用传入的 context 建实例，之后的调用可以传 null。
 */
public class TMFixSharedPreferences {
    private static TMFixSharedPreferences instance;
    private SharedPreferences mSettings;

    private TMFixSharedPreferences(Context context) {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        mSettings = context.getSharedPreferences("TMSDK_Fix", Context.MODE_PRIVATE);
    }

    public static TMFixSharedPreferences getInstance(Context context) {
        if (instance == null) {
            // The context is used only while instance is null. A first call that passes null fails
            // inside the constructor with a NullPointerException.
            instance = new TMFixSharedPreferences(context);
        }
        return instance;
    }

    public String loadKey(String key) {
        // A missing key reads as an empty string, never null, so an absent key looks the same as
        // one saved empty.
        return mSettings.getString(key, "");
    }

    public void saveKey(String key, String value) {
        // commit blocks the calling thread until the disk write finishes, unlike the apply used in
        // StatusHelper.
        mSettings.edit().putString(key, value).commit();
    }

    public void removeKey(String key) {
        mSettings.edit().remove(key).commit();
    }
}
