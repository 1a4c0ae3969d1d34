/*
 * Copies bytes to a destination path, either from an asset opened through the context or from a
 * file path. Both public copy methods hand their stream to copyTo, which prepares the
 * destination's directories and lets FileCopyUtils do the transfer. Each public copy method closes
 * its own input stream in a finally block, so the source is released even when copying throws.
 * getPhotoDir separately resolves a Photo folder under the SDK directory on external storage and
 * tries to create it.
 */
package com.seltemex.layout.util;

import android.content.Context;
import android.os.Environment;

import com.seltemex.layout.constant.PathConstants;
import com.ylwl.fixpatch.AntilazyLoad;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 资源文件的复制
 */
public class ResourceExtractor {

    public ResourceExtractor() {
        // Boolean.FALSE unboxes to false, so this print never runs; the statement only makes the
        // constructor refer to AntilazyLoad, the same pattern used in the other classes'
        // constructors.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * 将assets中的文件复制到destPath
     */
    public static void copyAssetFile(Context context, String assetName, String destPath) throws IOException {
        InputStream in = context.getAssets().open(assetName);
        try {
            copyTo(in, destPath);
        } finally {
            in.close();
        }
    }

    /**
     * 将srcPath文件复制到destPath
     */
    public static void copyFile(Context context, String srcPath, String destPath) throws IOException {
        InputStream in = new FileInputStream(srcPath);
        try {
            copyTo(in, destPath);
        } finally {
            in.close();
        }
    }

    private static void copyTo(InputStream in, String destPath) throws IOException {
        File dest = new File(destPath);
        // destPath needs a directory part, since getParentFile() is null for a bare name; the
        // mkdirs result is not checked, so a missing directory only shows up as the
        // FileNotFoundException from FileOutputStream.
        dest.getParentFile().mkdirs();
        FileCopyUtils.copy(in, new FileOutputStream(dest));
    }

    /**
     * 头像照片存放目录（外部存储），不存在时创建
     */
    public static File getPhotoDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), PathConstants.sdkDirName + File.separator + "Photo");
        // The directory is returned whether mkdirs created it, found it already there, or failed;
        // callers get no signal either way.
        dir.mkdirs();
        return dir;
    }
}
