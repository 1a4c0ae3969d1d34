/*
 * Shows toast messages, mapping a duration in milliseconds onto the two fixed lengths that Toast
 * supports.
 */
package com.seltemex.gamesdk.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class TMToastUtil {

    public static void showToast(String msg, Context context) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Toast 只有长短两种时长，超过 2 秒的按长时长显示
     */
    public static void showToast(Context context, String msg, int durationMs) {
        // Exactly 2000 ms still counts as short; 2001 ms and above is long.
        Toast.makeText(context, msg, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
