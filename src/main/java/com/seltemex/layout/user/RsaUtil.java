/*
 * Signs text with SHA256withRSA and builds a configuration string from a raw resource. signWithRsa
 * wraps a Base64 PKCS#8 key string in a stream for loadPrivateKey, signs the UTF-8 bytes of the
 * content and returns the signature as Base64 text, or null if any step throws. readRawConfig
 * returns the resource text joined with two more fixed pieces, or null on failure.
 */
package com.seltemex.layout.user;

import android.content.Context;
import android.text.TextUtils;

import com.raldanor.resloader.ReflectResource;
import com.seltemex.layout.util.AssetTextReader;
import com.seltemex.layout.util.CryptoUtil;
import com.ylwl.fixpatch.AntilazyLoad;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;

import org.apache.commons.codec.binary.Base64;

public class RsaUtil {

    public RsaUtil() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * 加载私钥
     */
    public static PrivateKey loadPrivateKey(String algorithm, InputStream name)
            throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        PrivateKey privateKey = null;
        // A null stream or empty algorithm gives a null key rather than an exception. Otherwise
        // the whole stream is read as text and Base64-decoded into PKCS#8 bytes, and a malformed
        // key surfaces as InvalidKeySpecException.
        if (name != null && !TextUtils.isEmpty(algorithm)) {
            KeyFactory kf = KeyFactory.getInstance(algorithm);
            String content = AssetTextReader.readString(name);
            byte[] bytedata = Base64.decodeBase64(content);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(bytedata);
            privateKey = kf.generatePrivate(keySpec);
        }
        return privateKey;
    }

    /**
     * rsa加密签名
     */
    public static String signWithRsa(String content, String key) {
        String signString = null;
        try {
            // The key text becomes bytes in the platform default charset; a null key throws inside
            // the try, and the method then returns null.
            PrivateKey privateKey = loadPrivateKey("RSA", new ByteArrayInputStream(key.getBytes()));
            Signature signet = Signature.getInstance("SHA256WithRSA");
            signet.initSign(privateKey);
            signet.update(content.getBytes("UTF-8"));
            byte[] signed = signet.sign();
            signString = new String(Base64.encodeBase64(signed));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return signString;
    }

    public static String readRawConfig(Context context) {
        String jsonStr = null;
        try {
            InputStream inputStream = ReflectResource.getInstance(context)
                    .openRawResource("tianmu_raw_axx");
            // The result is the resource text followed by ConfigKeys.encodedKey and then the
            // output of CryptoUtil.decodeStr, in that order.
            jsonStr = AssetTextReader.readString(inputStream) + ConfigKeys.encodedKey + CryptoUtil.decodeStr("fb8ede51404eeb7ab9f3ed9d0d4c359b33a09a6143a7c26fd2ad95b23ee0165813529b0163990a14d858ec6d681c3d6395e7b9c7a980ab41d7db8cc64bfbc8056abe22b183b9efa425e68474161bead531f5533b173dd9155d60b12d675c29401b8f40306f4f6b7d6ef1d8cced0e786f3fdaea285b55c28c");
            inputStream.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, including a missing resource, yields null, so callers must check for
            // it.
            jsonStr = null;
        }
        return jsonStr;
    }

}
