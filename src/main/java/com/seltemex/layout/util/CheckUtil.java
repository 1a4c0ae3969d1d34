/*
 * Turns NetworkUtils' empty-string pass result into null and adds a confirmation match for a new
 * password.
 */
package com.seltemex.layout.util;

import android.text.TextUtils;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 修改密码的校验，通过时返回null，否则返回提示文字
 */
public class CheckUtil {

    public CheckUtil() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static String checkPassword(String password) {
        String msg = NetworkUtils.checkPassword(password);
        return TextUtils.isEmpty(msg) ? null : msg;
    }

    public static String checkNewPassword(String newPassword, String confirmPassword) {
        String msg = checkPassword(newPassword);
        // A null or empty newPassword already fails checkPassword, so equals runs only on a real
        // value; the match is exact and case-sensitive.
        if (msg == null && !newPassword.equals(confirmPassword)) {
            msg = "两次输入的新密码不一致";
        }
        return msg;
    }
}
