/*
 * Device helpers: an API-level check, and a device identifier that falls back from the telephony
 * id to ANDROID_ID.
 */
package com.telvenex.fendenex.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class TelephoneUtil {

	public static boolean hasHoneycomb() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * 设备号；系统不给（无权限或 Android 10 以上）时用 ANDROID_ID 代替
	 */
	@SuppressWarnings("deprecation")
	public static String getIMEI(Context context) {
		String imei = null;
		// Any exception from the telephony service, such as a missing permission, is caught so the
		// fallback still runs.
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(imei)) {
			imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		// Never returns null: with neither id available the result is an empty string.
		return imei == null ? "" : imei;
	}
}
