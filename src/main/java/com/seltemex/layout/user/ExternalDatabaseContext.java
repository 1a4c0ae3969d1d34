/*
 * Wraps a Context so that database path lookups and opens are sent to a directory under shared
 * storage, built from the PathConstants names. getDatabasePath chooses the file. Both storage
 * permissions must be granted, and it creates the directory and an empty file when they are
 * missing. On API 19 or 20 it retries under the app's internal files directory when creation
 * fails. Both openOrCreateDatabase overloads open the file it returns and fall back to the wrapped
 * context's default location when it returns null.
 */
package com.seltemex.layout.user;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import com.seltemex.layout.constant.PathConstants;
import com.seltemex.layout.util.DeviceUtil;
import com.ylwl.fixpatch.AntilazyLoad;

import java.io.File;
import java.io.IOException;

public class ExternalDatabaseContext extends ContextWrapper {

    public ExternalDatabaseContext(Context base) {
        super(base);
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * Builds the same PathConstants subpath under getFilesDir and creates any missing directories
     * and the file. Returns null only when createNewFile fails or throws; an existing file is
     * returned as is, because isCreate starts true.
     */
    private File createCacheFile(String databaseName) {
        boolean isCreate = true;
        DeviceUtil.isExternalStorageAvailable();
        String dir = this.getFilesDir().getPath()
                + File.separator + PathConstants.sdkDirName + File.separator
                + PathConstants.publicDirName + File.separator
                + PathConstants.databaseDirName;
        String fullPath = dir + File.separator + databaseName;
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(fullPath);
        if (!file.exists()) {
            try {
                isCreate = file.createNewFile();
            } catch (IOException e) {
                isCreate = false;
                e.printStackTrace();
            }
        }
        if (!isCreate) {
            return null;
        }
        return file;
    }

    @Override
    public File getDatabasePath(String name) {
        // Both permissions must be granted; if either is missing this returns null, which makes
        // the openOrCreateDatabase overloads use the default database location instead.
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        //逐个判断你要的权限是否已经通过
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this.getBaseContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }
        boolean isCreate = false;
        String dir = "";
        // Uses the external storage root when DeviceUtil reports it available, otherwise the
        // download cache directory, each followed by the same three PathConstants segments.
        if (DeviceUtil.isExternalStorageAvailable()) {
            dir = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + PathConstants.sdkDirName + File.separator
                    + PathConstants.publicDirName + File.separator
                    + PathConstants.databaseDirName;
        } else {
            dir = Environment.getDownloadCacheDirectory().getAbsolutePath()
                    + File.separator + PathConstants.sdkDirName + File.separator
                    + PathConstants.publicDirName + File.separator
                    + PathConstants.databaseDirName;
        }
        String fullPath = dir + File.separator + name;
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File file = new File(fullPath);
        if (!file.exists()) {
            try {
                isCreate = file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // An existing file counts as usable, so a database left by an earlier run is reopened
            // rather than recreated.
            isCreate = true;
        }
        if (!isCreate) {
            // When the file could not be created, only API levels 19 and 20 get a second attempt
            // in internal storage, and that attempt can itself return null; every other level
            // returns null.
            if (Build.VERSION.SDK_INT == 19 || Build.VERSION.SDK_INT == 20) {
                file = createCacheFile(name);
            } else {
                file = null;
            }
        }
        return file;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        File f = getDatabasePath(name);
        if (f == null) {
            // A null path means a permission was missing or the file could not be created, so the
            // wrapped context opens the database by name in its usual place with the given mode.
            return super.openOrCreateDatabase(name, mode, factory);
        }
        return SQLiteDatabase.openOrCreateDatabase(f, factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        File f = getDatabasePath(name);
        if (f == null) {
            return super.openOrCreateDatabase(name, mode, factory, errorHandler);
        }
        return SQLiteDatabase.openOrCreateDatabase(f.getPath(), factory, errorHandler);
    }
}
