/*
 * Routes game exit and several identity and version queries to an IOther component that init
 * obtains from ComponentFactory. While the component is absent, each getter returns null and exit
 * does nothing, so callers must handle null before init.
 */
package com.seltemex.gamesdk.components;

import android.content.Context;

import com.seltemex.gamesdk.callback.TMExitCallBack;
import com.seltemex.gamesdk.face.IOther;
import com.seltemex.gamesdk.manager.ComponentFactory;

/**
 *
 *   退出等
 */

public class TMOther {

    private static TMOther instance;

    private IOther otherComponent;

    public static TMOther getInstance() {
        if (instance == null) {
            instance = new TMOther();
        }
        return instance;
    }

    public void init() {
        otherComponent = (IOther) ComponentFactory.getInstance().initComponent(6);
    }


    /**
     * 退出游戏
     */
    public void exit(Context mContext, final TMExitCallBack mTMExitCallBack) {
        if (otherComponent == null) {
            // Returning here means mTMExitCallBack is never called.
            return;
        }
        otherComponent.exit(mContext, mTMExitCallBack);
    }


    public String getGameId() {
        // Null stands both for an uninitialised component and for a null value from the component,
        // so callers cannot tell the two apart.
        return otherComponent == null ? null : otherComponent.getGameId();
    }

    public String getSDKVersion() {
        return otherComponent == null ? null : otherComponent.getSDKVersion();
    }

    public String getFixSDKVersion() {
        return otherComponent == null ? null : otherComponent.getFixSDKVersion();
    }

    public String getUserName() {
        return otherComponent == null ? null : otherComponent.getUserName();
    }

    public String getToken() {
        return otherComponent == null ? null : otherComponent.getToken();
    }


}
