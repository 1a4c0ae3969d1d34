/*
 * Gives process-wide access to the SharedPreferences file YL_Channel_SY through a lazily created
 * singleton, which keeps one editor for all writes.
 */
package com.seltemex.layout.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.ylwl.fixpatch.AntilazyLoad;

public class PreferenceStore {
    public static String channelOther = "OTHER";
    public static String autoLoginKey = "AUTO_LOGIN";
    private static volatile PreferenceStore instance = null;
    protected SharedPreferences.Editor mEditor;
    protected SharedPreferences mSettings;
    private Context mContext;

    private PreferenceStore(Context context) {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        mContext = context;
        mSettings = mContext.getSharedPreferences("YL_Channel_SY", Context.MODE_PRIVATE);
        mEditor = mSettings.edit();
    }

    /**
     * Double-checked locking over the volatile field creates the instance once. It keeps the
     * application context of the first caller, and the context passed on any later call is
     * ignored.
     */
    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    instance = new PreferenceStore(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean loadBooleanKey(String key, boolean defVal) {
        return mSettings.getBoolean(key, defVal);
    }

    public String loadKey(String key) {
        // A missing key yields an empty string, not null.
        return mSettings.getString(key, "");
    }

    public void saveBooleanKey(String key, boolean val) {
        mEditor.putBoolean(key, val);
        // commit writes synchronously and its success flag is ignored; because the editor is
        // shared, anything another caller put on it before this point is committed too.
        mEditor.commit();
    }

    public void saveKey(String key, String val) {
        mEditor.putString(key, val);
        mEditor.commit();
    }
}
