/*
 * Forwards Android activity and application lifecycle events to one IAppLife component obtained
 * from ComponentFactory. getInstance creates the process-wide instance lazily. init must run
 * before the forwarders do anything, since each checks the component field for null and otherwise
 * returns silently. The permission-result path also checks reflectively, on the component's
 * runtime class, that the method exists before delegating.
 */
package com.seltemex.gamesdk.components;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.raldanor.log.Logger;
import com.seltemex.gamesdk.face.IAppLife;
import com.seltemex.gamesdk.manager.ComponentFactory;

import java.lang.reflect.Method;

/**
 *
 *   对应activity和application生命周期
 */

public class TMAppLife {

    /**
     * Created on the first getInstance call and reused for every later call.
     */
    private static TMAppLife instance;

    /**
     * Null until init runs, and every forwarding method treats null as nothing to notify.
     */
    private IAppLife floatViewComponent;

    public static TMAppLife getInstance() {
        if (instance == null) {
            instance = new TMAppLife();
        }
        return instance;
    }

    public void init() {
        // Requests the component by the fixed id 5 and casts it to IAppLife. Calling init again
        // replaces the held component with whatever the factory returns at that time.
        floatViewComponent = (IAppLife) ComponentFactory.getInstance().initComponent(5);
    }

    public void onCreate(Activity mActivity) {
        if (floatViewComponent != null)
            floatViewComponent.onCreate(mActivity);
    }

    public void onResume(Activity mActivity) {
        if (floatViewComponent != null)
            floatViewComponent.onResume(mActivity);
    }

    public void onPause(Activity mActivity) {
        if (floatViewComponent != null)
            floatViewComponent.onPause(mActivity);
    }

    public void onStop(Activity mActivity) {
        if (floatViewComponent != null)
            floatViewComponent.onStop(mActivity);
    }

    public void onRestart(Activity mActivity) {
        if (floatViewComponent != null)
            floatViewComponent.onRestart(mActivity);
    }

    public void onStart(Activity mActivity) {
        if (floatViewComponent != null)
            floatViewComponent.onStart(mActivity);
    }

    public void onNewIntent(Activity mActivity, Intent mIntent) {
        if (floatViewComponent != null)
            floatViewComponent.onNewIntent(mActivity, mIntent);
    }

    public void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {
        if (floatViewComponent != null)
            floatViewComponent.onActivityResult(mActivity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (floatViewComponent != null) {
            Method method = null;
            try {
                // getMethod matches only a public method, declared or inherited, whose parameters
                // are exactly Activity, int and the runtime classes of the two arrays, String[]
                // and int[].
                method = floatViewComponent.getClass().getMethod("onRequestPermissionsResult", Activity.class, int.class, permissions.getClass(), grantResults.getClass());
            } catch (NoSuchMethodException e) {
                // A missing method leaves method null, so the call below is skipped and only this
                // log entry records it.
                Logger.i("onRequestPermissionsResult 方法不存在");
            }
            if (method != null) {
                floatViewComponent.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
            }
        }
    }

    public void onDestroy(Activity mActivity) {
        if (floatViewComponent != null)
            floatViewComponent.onDestroy(mActivity);
    }

    public void onBackPressed() {
        if (floatViewComponent != null)
            floatViewComponent.onBackPressed();
    }

    public void appOnCreate(Application application) {
        if (floatViewComponent != null)
            floatViewComponent.appOnCreate(application);
    }


    public void appAttachBaseContext(Application application, Context mContext) {
        if (floatViewComponent != null)
            floatViewComponent.appAttachBaseContext(application, mContext);
    }


    public void onConfigurationChanged(Application mApplication, Configuration mConfiguration) {
        if (floatViewComponent != null)
            floatViewComponent.onConfigurationChanged(mApplication, mConfiguration);
    }


}
