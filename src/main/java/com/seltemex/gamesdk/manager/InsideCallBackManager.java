/*
 * Singleton holding two init callbacks, one for auth and one for the auth guide, for SDK code to
 * set and fetch later; reset clears both.
 */
package com.seltemex.gamesdk.manager;

import com.seltemex.gamesdk.callback.TMInitCallBack;

public class InsideCallBackManager {
    private static InsideCallBackManager mCallBackManager;
    private TMInitCallBack authCallBack;
    private TMInitCallBack authGuideCallBack;

    public static InsideCallBackManager getInstance() {
        if (mCallBackManager == null) {
            mCallBackManager = new InsideCallBackManager();
        }
        return mCallBackManager;
    }

    private InsideCallBackManager() {

    }

    public TMInitCallBack getAuthCallBack() {
        return authCallBack;
    }

    public void setAuthCallBack(TMInitCallBack authCallBack) {
        this.authCallBack = authCallBack;
    }

    /**
     * Returns the current singleton without creating one, so it is null until getInstance has run.
     */
    public static InsideCallBackManager getmCallBackManager() {
        return mCallBackManager;
    }

    /**
     * Replaces the singleton directly; passing null makes the next getInstance create a fresh
     * instance with both callbacks empty.
     */
    public static void setmCallBackManager(InsideCallBackManager mCallBackManager) {
        InsideCallBackManager.mCallBackManager = mCallBackManager;
    }

    public TMInitCallBack getAuthGuideCallBack() {
        return authGuideCallBack;

    }

    public void setAuthGuideCallBack(TMInitCallBack mAuthGuideCallBack) {
        authGuideCallBack = mAuthGuideCallBack;
    }
    public void reset(){
        authGuideCallBack = null;
        authCallBack = null;
    }
}
