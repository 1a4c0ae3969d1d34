/*
 * Single instance, created on first use, that forwards application and activity lifecycle
 * callbacks to an IAppLife component. init builds that component through ComponentFactory2 for
 * TMConstants.TYPE_APPLIFE. Until init has run, or if the factory returns null, every forwarding
 * method does nothing. Callers must therefore call init before the lifecycle events they want
 * delivered.
 */
package com.seltemex.gamesdk.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.raldanor.log.Logger;
import com.seltemex.gamesdk.face.IAppLife;
import com.seltemex.gamesdk.manager.ComponentFactory2;
import com.ylwl.fixpatch.AntilazyLoad;
import com.seltemex.gamesdk.constants.TMConstants;

import java.lang.reflect.Method;

public class AppLifeProxy {
    private IAppLife appLife;
    private static AppLifeProxy instance;

    public AppLifeProxy() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static AppLifeProxy getInstance() {
        if (instance == null) {
            instance = new AppLifeProxy();
        }
        return instance;
    }


    /**
     * Like every forwarding method here, this does nothing while appLife is null.
     */
    public void onCreate(Activity activity) {
        if (appLife != null) {
            appLife.onCreate(activity);
        }
    }

    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent intent) {
        if (appLife != null) {
            appLife.onActivityResult(context, requestCode, resultCode, intent);
        }
    }

    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        if (appLife != null) {
            Method  method = null;
            try {
                // Looks up a public method with this exact signature on the component's runtime
                // class. If it is absent, the event is logged and dropped instead of being
                // forwarded.
                method = appLife.getClass().getMethod("onRequestPermissionsResult", Activity.class, int.class, String[].class, int[].class);
            } catch (NoSuchMethodException e) {
                Logger.i("onRequestPermissionsResult 方法不存在");
            }
            if (method != null) {
                appLife.onRequestPermissionsResult(context, requestCode, permissions, grantResults);
            }
        }
    }

    public void onNewIntent(Activity activity, Intent intent) {
        if (appLife != null) {
            appLife.onNewIntent(activity, intent);
        }
    }

    public void appOnCreate(Application app) {
        if (appLife != null) {
            appLife.appOnCreate(app);
        }
    }

    public void appAttachBaseContext(Application app, Context context) {
        if (appLife != null) {
            appLife.appAttachBaseContext(app, context);
        }
    }

    public void onConfigurationChanged(Application app, Configuration configuration) {
        if (appLife != null) {
            appLife.onConfigurationChanged(app, configuration);
        }
    }


    public void init() {
        // Each call replaces any earlier component.
        appLife = (IAppLife) ComponentFactory2.getInstance().createComponent(TMConstants.TYPE_APPLIFE);
    }

    public void onResume(Activity activity) {
        if (appLife != null) {
            appLife.onResume(activity);
        }
    }

    public void onBackPressed() {
        if (appLife != null) {
            appLife.onBackPressed();
        }
    }

    public void onPause(Activity activity) {
        if (appLife != null) {
            appLife.onPause(activity);
        }
    }

    public void onStop(Activity activity) {
        if (appLife != null) {
            appLife.onStop(activity);
        }
    }

    public void onRestart(Activity activity) {
        if (appLife != null) {
            appLife.onRestart(activity);
        }
    }

    public void onStart(Activity activity) {
        if (appLife != null) {
            appLife.onStart(activity);
        }
    }

    public void onDestroy(Activity activity) {
        if (appLife != null) {
            appLife.onDestroy(activity);
        }
    }
}
