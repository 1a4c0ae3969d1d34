/*
 * A shared, lazily created wrapper over one private preferences file that saves and reads string
 * values by key. It keeps the application context, not the caller's, and a missing key reads as an
 * empty string.
 */
package com.telvenex.fendenex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的推广信息
 */
public class AppSharedPreferences {

	public static final String OTHER = "OTHER";
	private static final String PREFS_NAME = "fendenex_sdk";

	private static AppSharedPreferences mInstance;
	private SharedPreferences mPreferences;

	private AppSharedPreferences(Context context) {
		mPreferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static AppSharedPreferences getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new AppSharedPreferences(context);
		}
		return mInstance;
	}

	public String loadKey(String key) {
		return mPreferences.getString(key, "");
	}

	public void saveKey(String key, String value) {
		// apply writes to disk in the background, while loadKey sees the new value at once.
		mPreferences.edit().putString(key, value).apply();
	}
}
