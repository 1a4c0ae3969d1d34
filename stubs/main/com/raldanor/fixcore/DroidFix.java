// Stand-in for the maker's hot-fix engine com.raldanor.fixcore.DroidFix, which puts a patch APK's
// dex ahead of the app's own classes. Loading patch code into a running app is not done on this
// host: init keeps the context, installPatch keeps and logs the patch file and loads nothing.
package com.raldanor.fixcore;

import android.content.Context;

import com.raldanor.log.Logger;

import java.io.File;

public class DroidFix {
    private static Context mContext;
    private static File mPatchFile;

    public static void init(Context context) {
        mContext = context;
    }

    public static void installPatch(Context context, File patchApk) {
        mPatchFile = patchApk;
        Logger.i("DroidFix stand-in: patch recorded, not loaded: " + patchApk);
    }
}
