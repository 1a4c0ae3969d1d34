/*
 * Keeps Permissioner's boolean flags in a private preferences file named PUD_Permission, behind
 * one lazily created shared instance.
 */
package com.raldanor.permission;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean flags of the permission run: "isShowDialog" and one entry per permission name.
 */
public class PUDSharedPreferences {
    private static PUDSharedPreferences instance = null;
    private SharedPreferences mSettings;

    private PUDSharedPreferences(Context context) {
        mSettings = context.getSharedPreferences("PUD_Permission", Context.MODE_PRIVATE);
    }

    public static synchronized PUDSharedPreferences getInstance(Context context) {
        if (instance == null) {
            // The context of the first caller opens the file, and contexts passed in later calls
            // are ignored.
            instance = new PUDSharedPreferences(context);
        }
        return instance;
    }

    public boolean loadBooleanKey(String key, boolean defVal) {
        return mSettings.getBoolean(key, defVal);
    }

    public void saveBooleanKey(String key, boolean val) {
        // commit() writes synchronously, so the flag is stored before the caller goes on to show a
        // dialog.
        mSettings.edit().putBoolean(key, val).commit();
    }
}
