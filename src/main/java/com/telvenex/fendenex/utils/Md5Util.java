/*
 * Computes MD5 digests of a string's UTF-8 bytes, or of a file's contents read 8 KB at a time, and
 * renders them as 32 uppercase hex characters.
 */
package com.telvenex.fendenex.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5（大写十六进制）
 */
public class Md5Util {

	public static String MD5(String s) throws Exception {
		return toHex(MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")));
	}

	public static String getMd5ByFile(File file) throws Exception {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		try (InputStream in = new FileInputStream(file)) {
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				digest.update(buffer, 0, len);
			}
		}
		return toHex(digest.digest());
	}

	private static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Masking with 0xff turns a negative byte into 0..255, so -1 prints as FF.
			sb.append(String.format("%02X", b & 0xff));
		}
		return sb.toString();
	}
}
