/*
 * Reversibly encodes a password as single-line Base64 of its UTF-8 bytes and decodes it back; null
 * and empty input come back unchanged.
 */
package com.seltemex.layout.util;

import android.text.TextUtils;
import android.util.Base64;

import com.ylwl.fixpatch.AntilazyLoad;

import java.nio.charset.Charset;

/**
 * 本地保存账号时密码的可逆编码
 */
public class PasswordCodec {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public PasswordCodec() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static String encode(String password) {
        if (TextUtils.isEmpty(password)) {
            return password;
        }
        // Example: "abc" encodes to "YWJj", and NO_WRAP keeps longer results on one line.
        return Base64.encodeToString(password.getBytes(UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return encoded;
        }
        // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
        return new String(Base64.decode(encoded, Base64.NO_WRAP), UTF_8);
    }
}
