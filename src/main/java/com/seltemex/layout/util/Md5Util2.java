/*
 * Computes MD5 digests of a UTF-8 string or of a file's bytes, and both turn the 16-byte digest
 * into 32 uppercase hex characters through one shared helper.
 */
package com.seltemex.layout.util;

import com.ylwl.fixpatch.AntilazyLoad;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类，结果为大写十六进制
 */
public class Md5Util2 {

    public Md5Util2() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static String MD5(String content) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return toHex(md.digest(content.getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            // MD5 and UTF-8 are required on every Java platform, so these checked exceptions are
            // rethrown unchecked instead of being declared.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getMd5ByFile(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            // The file is read in 8192-byte chunks, so memory use does not grow with file size.
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        return toHex(md.digest());
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff maps a negative byte into 0 to 255, so -1 prints as "FF"; %02X
            // pads 10 to "0A", keeping two characters per byte.
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
