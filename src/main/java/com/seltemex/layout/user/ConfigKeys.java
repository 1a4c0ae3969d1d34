/*
 * Exposes one static string, set to a fixed literal when the class loads, which
 * RsaUtil.readRawConfig appends to its result.
 */
package com.seltemex.layout.user;

import com.ylwl.fixpatch.AntilazyLoad;

public class ConfigKeys {
    //私钥
    public static String encodedKey;

    static {
        encodedKey = "PRIVATE_KEY_FRAGMENT_PLACEHOLDER";
    }

    public ConfigKeys() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
