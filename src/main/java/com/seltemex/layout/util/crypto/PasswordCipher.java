/*
 * Encrypts a string with AES in CBC mode under a key made from the UTF-8 bytes of a fixed
 * 16-character string, so the cipher runs as AES-128. encrypt draws a fresh random IV on each
 * call, so the same input gives different output every time. It puts the IV in front of the
 * ciphertext and Base64-encodes the result without line breaks, so a receiver must split off the
 * first 16 decoded bytes as the IV.
 */
package com.seltemex.layout.util.crypto;

import android.util.Base64;

import com.ylwl.fixpatch.AntilazyLoad;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 密码传输加密：AES/CBC/PKCS5Padding，每次随机16字节IV，结果为Base64(IV + 密文)
 */
public class PasswordCipher {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final byte[] KEY = "seltemex.pwd.key".getBytes(UTF_8);

    public PasswordCipher() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static String encrypt(String plain) throws NoSuchPaddingException, InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, BadPaddingException, InvalidKeyException, IllegalBlockSizeException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
        // PKCS5 padding rounds up to the next 16-byte block and always adds at least one byte: a
        // 3-byte password gives 16 bytes of ciphertext, and a 16-byte password gives 32.
        byte[] encrypted = cipher.doFinal(plain.getBytes(UTF_8));
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        // For the 3-byte case, 16 IV bytes plus 16 cipher bytes make 32 bytes, which Base64
        // encodes as 44 characters.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
