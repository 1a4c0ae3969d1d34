/*
 * Lazily created singleton that stores two init callbacks, a primary and a secondary, for other
 * code to set and read later; clearCallbacks drops both references at once.
 */
package com.seltemex.gamesdk.manager;

import com.seltemex.gamesdk.callback.TMInitCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

public class InitCallBackHolder {

    private static InitCallBackHolder instance;
    private TMInitCallBack initCallBack;
    private TMInitCallBack secondaryInitCallBack;

    private InitCallBackHolder() {
        // never runs; only references AntilazyLoad
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static InitCallBackHolder getInstance() {
        if (instance == null) {
            instance = new InitCallBackHolder();
        }
        return instance;
    }

    public void setInitCallBack(TMInitCallBack initCallBack) {
        this.initCallBack = initCallBack;
    }
    public TMInitCallBack getInitCallBack() {
        return initCallBack;
    }

    public void setSecondaryInitCallBack(TMInitCallBack secondaryInitCallBack) {
        this.secondaryInitCallBack = secondaryInitCallBack;
    }
    public TMInitCallBack getSecondaryInitCallBack() {
        return secondaryInitCallBack;
    }

    /**
     * After this both getters return null until the callbacks are set again, so readers must check
     * for null.
     */
    public void clearCallbacks() {
        secondaryInitCallBack = null;
        initCallBack = null;
    }

}
