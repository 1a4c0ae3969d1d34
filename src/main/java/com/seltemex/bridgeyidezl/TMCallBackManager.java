/*
 * Process-wide registry for the game's login, logout, exit and pay callbacks, created lazily on
 * the first getInstance call. Each field starts null and holds only the latest value set. Readers
 * such as DKPSDK and DeepCallBackManager null-check before invoking, so when no callback is
 * registered the event is skipped.
 */
package com.seltemex.bridgeyidezl;

import com.seltemex.gamesdk.callback.TMExitCallBack;
import com.seltemex.gamesdk.callback.TMLoginCallBack;
import com.seltemex.gamesdk.callback.TMLogoutCallBack;
import com.seltemex.gamesdk.callback.TMPayCallBack;

public class TMCallBackManager {
    private static TMCallBackManager callBackManager;

    /**
     * All four callback fields are read at event time, so a later set takes effect for events that
     * fire afterwards.
     */
    private TMLoginCallBack tmLoginCallBack;

    private TMCallBackManager() {
    }

    public TMExitCallBack getTmExitCallBack() {
        return tmExitCallBack;
    }

    public void setTmExitCallBack(TMExitCallBack tmExitCallBack) {
        this.tmExitCallBack = tmExitCallBack;
    }

    public TMPayCallBack getTmPayCallBack() {
        return tmPayCallBack;
    }

    public void setTmPayCallBack(TMPayCallBack tmPayCallBack) {
        this.tmPayCallBack = tmPayCallBack;
    }

    public TMLogoutCallBack getTmLogoutCallBack() {
        return tmLogoutCallBack;
    }

    public void setTmLogoutCallBack(TMLogoutCallBack tmLogoutCallBack) {
        this.tmLogoutCallBack = tmLogoutCallBack;
    }

    public TMLoginCallBack getTmLoginCallBack() {
        return tmLoginCallBack;
    }

    public void setTmLoginCallBack(TMLoginCallBack tmLoginCallBack) {
        this.tmLoginCallBack = tmLoginCallBack;
    }

    private TMLogoutCallBack tmLogoutCallBack;
    private TMExitCallBack tmExitCallBack;
    private TMPayCallBack tmPayCallBack;
    public static TMCallBackManager getInstance() {
        if (callBackManager == null) {
            callBackManager = new TMCallBackManager();
        }
        return callBackManager;
    }
}
