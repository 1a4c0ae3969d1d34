/*
 * Lazily created singleton holding one host logout callback. registerLogoutCallBack writes it, and
 * DeepCallBackManager's listener reads it on every upstream switch or logout event, so each new
 * set overwrites the earlier callback.
 */
package com.seltemex.bridgedeeptianmu;

import com.seltemex.gamesdk.callback.TMLogoutCallBack;

public class TMCallBackManager {
    private static TMCallBackManager callBackManager = null;
    private TMLogoutCallBack YDLogoutCallBack;

    private TMCallBackManager() {
    }

    public static TMCallBackManager getInstance() {
        if (callBackManager == null) {
            callBackManager = new TMCallBackManager();
        }
        return callBackManager;
    }

    public TMLogoutCallBack getYDLogoutCallBack() {
        return YDLogoutCallBack;
    }

    public void setYDLogoutCallBack(TMLogoutCallBack YDLogoutCallBack) {
        this.YDLogoutCallBack = YDLogoutCallBack;
    }
}
