/*
 * Reports whether the currently active network is a Wi-Fi network.
 */
package com.seltemex.gamesdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络类型
 */
public class TelephoneUtil {

    /**
     * 当前是否为 wifi 网络
     */
    @SuppressWarnings("deprecation")
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Returns false when there is no ConnectivityManager or no active network. Only the type
        // is checked, so a Wi-Fi network that has not finished connecting still counts.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
