/*
 * Lifecycle hooks for a channel module. Each activity callback receives the activity, except
 * onBackPressed. The three application-level methods receive the Application and share their names
 * with the TMSDK hooks that TMApplication calls.
 */
package com.seltemex.gamesdk.face;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * 渠道模块：生命周期（type 5）
 */
public interface IAppLife {

    void onCreate(Activity activity);

    void onResume(Activity activity);

    void onRestart(Activity activity);

    void onStart(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onDestroy(Activity activity);

    void onBackPressed();

    void appOnCreate(Application application);

    /**
     * Receives the Application together with the base context it is being attached to, the same
     * pair that TMApplication.attachBaseContext hands on.
     */
    void appAttachBaseContext(Application application, Context context);

    void onConfigurationChanged(Application application, Configuration configuration);
}
