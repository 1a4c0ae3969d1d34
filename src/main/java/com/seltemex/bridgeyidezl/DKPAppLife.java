/*
 * Adapts the host's activity and application lifecycle hooks to the shared DKPSDK instance.
 * Resume, pause, create, restart, new-intent, activity-result, application create, base-context
 * attach and configuration changes are forwarded one-to-one. Start, stop, destroy, back-press and
 * permission results are handled here as no-ops. The DKPSDK methods these calls reach have empty
 * bodies, so none of the forwarded calls changes any state.
 */
package com.seltemex.bridgeyidezl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.seltemex.gamesdk.face.IAppLife;

public class DKPAppLife implements IAppLife {
    @Override
    public void onResume(Activity mActivity) {
        DKPSDK.getInstance().onResume(mActivity);
    }

    @Override
    public void onPause(Activity mActivity) {
        DKPSDK.getInstance().onPause(mActivity);
    }

    @Override
    public void onCreate(Activity mActivity) {
        DKPSDK.getInstance().onCreate(mActivity);
    }

    /**
     * Left empty, so a stop event reaches neither DKPSDK nor the channel SDK.
     */
    @Override
    public void onStop(Activity mActivity) {

    }

    @Override
    public void onRestart(Activity mActivity) {
        DKPSDK.getInstance().onRestart(mActivity);
    }

    @Override
    public void onStart(Activity mActivity) {

    }

    @Override
    public void onNewIntent(Activity mActivity, Intent intent) {
        DKPSDK.getInstance().onNewIntent(mActivity, intent);
    }

    @Override
    public void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {
        DKPSDK.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onDestroy(Activity mActivity) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void appOnCreate(Application mApplication) {
        DKPSDK.getInstance().onAppCreate(mApplication);
    }

    @Override
    public void appAttachBaseContext(Application mApplication, Context mContext) {
        DKPSDK.getInstance().attachBaseContext(mApplication, mContext);

    }

    @Override
    public void onConfigurationChanged(Application mApplication, Configuration mConfiguration) {
        // Only the configuration is forwarded; the Application argument is dropped because the
        // DKPSDK method takes just a Configuration.
        DKPSDK.getInstance().onConfigurationChanged(mConfiguration);

    }
}
