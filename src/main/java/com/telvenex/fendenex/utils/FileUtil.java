/*
 * Copies one asset out of the app's assets to a file path, 8 KB at a time.
 */
package com.telvenex.fendenex.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

	/**
	 * 把assets里的文件拷贝到指定路径
	 */
	public static void assetFile2sd(Context context, String assetName, String absPath) throws IOException {
		File file = new File(absPath);
		// Parent directories are created first; an existing file is overwritten, and both streams
		// are closed even when a read or write fails.
		file.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open(assetName);
			 OutputStream out = new FileOutputStream(file)) {
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		}
	}
}
