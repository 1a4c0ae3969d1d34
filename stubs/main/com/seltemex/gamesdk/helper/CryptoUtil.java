// Stand-in for the SDK's own decoder of the hidden config value "PKey" (gamesdk.helper.CryptoUtil,
// called by TMSDKManager). Its algorithm and key are not in the tree, and none is made here: decrypt
// decodes nothing and always throws, so the callers' catch leaves the key empty.
package com.seltemex.gamesdk.helper;

public class CryptoUtil {

    public static String decrypt(String value) throws Exception {
        throw new Exception("CryptoUtil stand-in: no decoder for the hidden PKey");
    }
}
