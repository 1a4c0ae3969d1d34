/*
 * Extracts every entry of a zip archive into a directory and copies streams, with unzip passing
 * each file entry to copy. Both methods close what they open even on failure. An exception stops
 * extraction, and entries already written stay on disk.
 */
package com.seltemex.layout.util;

import com.ylwl.fixpatch.AntilazyLoad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 文件复制与解压
 */
public class FileCopyUtils {

    public FileCopyUtils() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * 解压zip（apk）到指定目录，已有文件被覆盖
     */
    public static void unzip(String zipPath, String destDir) throws IOException {
        ZipFile zipFile = new ZipFile(zipPath);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(destDir, entry.getName());
                String destPath = new File(destDir).getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                // Canonical paths resolve ".." and links, so an entry like "../x" that lands
                // outside destDir aborts the whole extraction. The added separator stops a sibling
                // such as dest2 from passing as a prefix of dest.
                if (!targetPath.equals(destPath) && !targetPath.startsWith(destPath + File.separator)) {
                    throw new IOException("Entry is outside the target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // An archive may list a file before its directory entry, or have no directory
                // entry at all, so the parent is created here.
                target.getParentFile().mkdirs();
                InputStream in = zipFile.getInputStream(entry);
                try {
                    // copy closes the FileOutputStream and this finally closes the entry stream,
                    // so both handles are released for each entry.
                    copy(in, new FileOutputStream(target));
                } finally {
                    in.close();
                }
            }
        } finally {
            zipFile.close();
        }
    }

    /**
     * 复制流，结束后关闭输出流
     */
    static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            out.close();
        }
    }
}
