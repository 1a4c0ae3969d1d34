package com.raldanor.resloader;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.LayoutInflater;

/**
 * Context given to views inflated from the resource APK: resources, assets, theme and inflater come
 * from that APK, while classes are loaded by the app's own class loader. Views that need the real
 * context take getBaseContext().
 */
public class ProxyContextImpl extends ContextWrapper {
    private Resources mResources;
    private Resources.Theme mTheme;
    private LayoutInflater mInflater;

    public ProxyContextImpl(Context base, Resources resources, Resources.Theme theme) {
        super(base);
        mResources = resources;
        mTheme = theme;
    }

    @Override
    public Resources getResources() {
        return mResources;
    }

    @Override
    public AssetManager getAssets() {
        return mResources.getAssets();
    }

    @Override
    public Resources.Theme getTheme() {
        return mTheme;
    }

    @Override
    public ClassLoader getClassLoader() {
        return ProxyContextImpl.class.getClassLoader();
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (mInflater == null) {
                mInflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }
            return mInflater;
        }
        return super.getSystemService(name);
    }
}
