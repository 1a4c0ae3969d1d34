/*
 * Runs SDK authentication through an IAuth component from ComponentFactory, after an update check
 * in ControlManager. auth stores the caller's callback in InsideCallBackManager, and every later
 * outcome is reported through that stored callback rather than the parameter. init must be called
 * first, or auth fails at once and isAuthed reports false.
 */
package com.seltemex.gamesdk.components;

import android.content.Context;

import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.gamesdk.callback.TMActionCallBack;
import com.seltemex.gamesdk.callback.TMInitCallBack;
import com.seltemex.gamesdk.face.IAuth;
import com.seltemex.gamesdk.manager.ComponentFactory;
import com.seltemex.gamesdk.manager.ControlManager;
import com.seltemex.gamesdk.manager.InsideCallBackManager;

/**
 *
 *   鉴权业务
 */

public class TMAuth {

    private static TMAuth instance;

    private IAuth authComponent;

    public static TMAuth getInstance() {
        if (instance == null) {
            instance = new TMAuth();
        }
        return instance;
    }

    public void init() {
        authComponent = (IAuth) ComponentFactory.getInstance().initComponent(1);
    }


    public void auth(final Context context, final TMInitCallBack authCallBack) {
        if (authComponent == null) {
            authCallBack.onAuthFailed();
            return;
        }
        // Stored before any branch, so both the failure path and the deferred result below read
        // the same shared callback. A second auth call before the first finishes replaces it, and
        // the first result then goes to the newer callback.
        InsideCallBackManager.getInstance().setAuthCallBack(authCallBack);
        if (TMSDK.getNextChannel().equals("TMSDK")) {
            //TMActionCallBack 回调方法，无论成功或者失败，都要执行对应方法回来发起鉴权行为
            ControlManager.getInstance().updataApk(context, new TMActionCallBack() {
                // resultCode and resultData are ignored, so authentication starts after the update
                // check whatever its outcome, with the app version and deep channel passed to that
                // check.
                @Override
                public void onActionResult(int resultCode, Object resultData) {
                    TMInitCallBack mTMInitCallBack = new TMInitCallBack() {
                        @Override
                        public void onAuthSuccess() {
                            InsideCallBackManager.getInstance().getAuthCallBack().onAuthSuccess();
                        }

                        @Override
                        public void onAuthFailed() {
                            InsideCallBackManager.getInstance().getAuthCallBack().onAuthFailed();
                        }
                    };
                    authComponent.auth(context, mTMInitCallBack);
                }
            }, TMSDK.getAppVersion(), TMSDK.getDeepChannel());
        } else {
            InsideCallBackManager.getInstance().getAuthCallBack().onAuthFailed();
        }


    }


    /**
     * 鉴权状态，false表示没有鉴权，true表示已鉴权
     */
    public boolean isAuthed() {
        if (authComponent == null) {
            return false;
        }
        return authComponent.isAuthed();
    }

}
