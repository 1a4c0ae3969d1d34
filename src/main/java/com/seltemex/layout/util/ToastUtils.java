/*
 * Static shortcuts for showing a Toast. Every path ends in the three-argument showToast, the (msg,
 * context) forms fix Toast.LENGTH_SHORT, and the show overloads only forward with the same
 * argument order.
 */
package com.seltemex.layout.util;

import android.content.Context;
import android.widget.Toast;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 吐司工具类
 */
public class ToastUtils {

    public ToastUtils() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static void showToast(String msg, Context context) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) { showToast(context, msg, duration); }

    public static void show(String msg, Context context) { showToast(msg, context); }
}
