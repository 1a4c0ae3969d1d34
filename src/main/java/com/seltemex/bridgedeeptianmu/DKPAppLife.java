/*
 * Ties the host game's activity lifecycle to the upstream SDK's floating window through the shared
 * DKPSDK singleton. Only resume and pause do any work: the window is shown when an activity
 * resumes and closed when it pauses. Every other activity and application hook is left empty, so
 * create, start, stop, destroy, results, permissions, back presses and configuration changes are
 * not forwarded.
 */
package com.seltemex.bridgedeeptianmu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.seltemex.gamesdk.face.IAppLife;

public class DKPAppLife implements IAppLife {
    @Override
    public void onCreate(Activity mActivity) {

    }

    @Override
    public void onResume(Activity mActivity) {
        // Runs on every resume, so the window comes back each time the game returns to the
        // foreground.
        DKPSDK.getInstance().showFloatView(mActivity);
    }

    @Override
    public void onRestart(Activity mActivity) {

    }

    @Override
    public void onStart(Activity mActivity) {

    }

    @Override
    public void onPause(Activity mActivity) {
        // Pairs with the show in onResume, so the window is not left up while the activity is
        // paused.
        DKPSDK.getInstance().closeFloatView(mActivity);
    }

    @Override
    public void onStop(Activity mActivity) {

    }

    @Override
    public void onNewIntent(Activity mActivity, Intent mIntent) {

    }

    @Override
    public void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent mIntent) {

    }

    @Override
    public void onRequestPermissionsResult(Activity mActivity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onDestroy(Activity mActivity) {

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void appOnCreate(Application mApplication) {

    }

    @Override
    public void appAttachBaseContext(Application mApplication, Context mContext) {

    }

    @Override
    public void onConfigurationChanged(Application mApplication, Configuration mConfiguration) {

    }
}
