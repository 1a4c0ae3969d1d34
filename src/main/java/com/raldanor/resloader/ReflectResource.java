package com.raldanor.resloader;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.raldanor.log.Logger;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;

/**
 * Looks up resources by name in the resource APK registered through PUDApi.initResLoader. The APK
 * gets its own AssetManager (addAssetPath by reflection) and Resources; layouts are inflated with a
 * ProxyContextImpl over the calling context. A name that is not found is logged and gives null (0
 * for a colour).
 */
public class ReflectResource {
    private static ReflectResource instance = null;
    private static String sApkPath;
    private static String sPackageName;
    private static String sAssetsDir;

    private Context mContext;
    private Resources mResources;
    private Resources.Theme mTheme;

    private ReflectResource(Context context) throws Exception {
        AssetManager assetManager = AssetManager.class.newInstance();
        Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
        if ((Integer) addAssetPath.invoke(assetManager, sApkPath) == 0) {
            throw new IllegalStateException("cannot load " + sApkPath);
        }
        Resources base = context.getResources();
        mResources = new Resources(assetManager, base.getDisplayMetrics(), base.getConfiguration());
        mTheme = mResources.newTheme();
        mTheme.applyStyle(android.R.style.Theme_DeviceDefault_Light_NoActionBar, true);
    }

    /**
     * Registers the resource APK, its package and the directory its assets were unzipped to. The
     * APK is opened on the next getInstance, so it may still be extracted after this call.
     */
    public static synchronized void init(String apkPath, String packageName, String assetsDir) {
        sApkPath = apkPath;
        sPackageName = packageName;
        sAssetsDir = assetsDir;
        instance = null;
    }

    /**
     * The instance keeps the latest context passed here; layouts are inflated over it.
     */
    public static synchronized ReflectResource getInstance(Context context) {
        if (instance == null) {
            try {
                instance = new ReflectResource(context);
            } catch (Exception e) {
                Logger.e("ReflectResource: " + e);
                throw new IllegalStateException("resource apk not loaded: " + sApkPath, e);
            }
        }
        instance.mContext = context;
        return instance;
    }

    private int getId(String name, String type) {
        int id = mResources.getIdentifier(name, type, sPackageName);
        if (id == 0) {
            Logger.e("ReflectResource: no " + type + " " + name);
        }
        return id;
    }

    private ProxyContextImpl getProxyContext(Context context) {
        Context base = context instanceof ProxyContextImpl ? ((ProxyContextImpl) context).getBaseContext() : context;
        return new ProxyContextImpl(base, mResources, mTheme);
    }

    public View getLayoutView(String name) {
        int id = getId(name, "layout");
        if (id == 0) {
            return null;
        }
        return LayoutInflater.from(getProxyContext(mContext)).inflate(id, null);
    }

    public View getWidgetView(View parent, String idName) {
        int id = getId(idName, "id");
        if (id == 0 || parent == null) {
            return null;
        }
        return parent.findViewById(id);
    }

    public Drawable getDrawable(String name) {
        int id = getId(name, "drawable");
        return id == 0 ? null : mResources.getDrawable(id);
    }

    public int getColor(String name) {
        int id = getId(name, "color");
        return id == 0 ? 0 : mResources.getColor(id);
    }

    public String getString(String name) {
        int id = getId(name, "string");
        return id == 0 ? null : mResources.getString(id);
    }

    public Animation getAnim(Context context, String name) {
        int id = getId(name, "anim");
        return id == 0 ? null : AnimationUtils.loadAnimation(getProxyContext(context), id);
    }

    /**
     * A file URL to an asset of the resource APK, in the directory the APK was unzipped to.
     */
    public String getAssetsFilePath(String name) {
        return "file://" + sAssetsDir + File.separator + name;
    }

    public InputStream openRawResource(String name) {
        int id = getId(name, "raw");
        return id == 0 ? null : mResources.openRawResource(id);
    }
}
