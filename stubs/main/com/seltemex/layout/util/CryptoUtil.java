// Stand-in for the channel SDK's decoder of hidden values (layout.util.CryptoUtil).
// It decodes nothing: decodeStr always throws, which RsaUtil.readRawConfig catches, so requests go
// without an RSA sign.
package com.seltemex.layout.util;

public class CryptoUtil {

    public static String decodeStr(String hex) {
        throw new UnsupportedOperationException("CryptoUtil stand-in decodes nothing");
    }
}
