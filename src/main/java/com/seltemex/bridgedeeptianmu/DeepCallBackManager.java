/*
 * Holds the upstream logout listener that DKPSDK registers with the upstream SDK, and translates
 * its events onto the host callback stored in TMCallBackManager. The listener looks up the host
 * callback on each event, so a callback stored after registration still receives later events.
 */
package com.seltemex.bridgedeeptianmu;

import com.seltemex.layout.callback.LogoutAccountCallBack;

public class DeepCallBackManager {
    private static DeepCallBackManager callBackManager = null;
    private LogoutAccountCallBack logoutAccountCallBack = new LogoutAccountCallBack() {
        @Override
        public void onSwitch() {
            // An event is dropped while no host callback is stored. Upstream onSwitch maps to the
            // host's onSwitch, and upstream onLogout maps to onLogoutSuccess.
            if (TMCallBackManager.getInstance().getYDLogoutCallBack() != null) {
                TMCallBackManager.getInstance().getYDLogoutCallBack().onSwitch();
            }
        }

        @Override
        public void onLogout() {
            if (TMCallBackManager.getInstance().getYDLogoutCallBack() != null) {
                TMCallBackManager.getInstance().getYDLogoutCallBack().onLogoutSuccess();
            }
        }
    };

    private DeepCallBackManager() {
    }

    public static DeepCallBackManager getInstance() {
        if (callBackManager == null) {
            callBackManager = new DeepCallBackManager();
        }
        return callBackManager;
    }

    public LogoutAccountCallBack getLogoutAccountCallBack() {
        return logoutAccountCallBack;
    }

    public void setLogoutAccountCallBack(LogoutAccountCallBack logoutAccountCallBack) {
        this.logoutAccountCallBack = logoutAccountCallBack;
    }
}
