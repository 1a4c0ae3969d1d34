/*
 * Application subclass that forwards attach, create and configuration-change events to the
 * matching static TMSDK hooks, each one after the framework's own super call.
 */
package com.seltemex.gamesdk.api;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 游戏的 Application（AndroidManifest 中的 android:name）：把应用级生命周期交给 TMSDK 的
 * protected 钩子，加载渠道模块、调试状态、日志及热更新补丁。
 */
public class TMApplication extends Application {

    public TMApplication() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // 先让 Application 持有 base，TMSDK 要读它的 assets
        super.attachBaseContext(base);
        // Passes both the Application and its base context, so TMSDK can work with the Application
        // during attach, before onCreate runs.
        TMSDK.appAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TMSDK.appOnCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        TMSDK.onConfigurationChanged(this, newConfig);
    }
}
