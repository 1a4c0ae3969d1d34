/*
 * Returns a file's length in bytes, or 0 when the file does not exist.
 */
package com.seltemex.gamesdk.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 文件大小（字节），文件不存在时为 0
     */
    public static long getFileSizes(File file) {
        return file.exists() ? file.length() : 0;
    }
}
