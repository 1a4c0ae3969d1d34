/*
 * Holds two callback references, one for head changes and one for user-message updates, in one
 * lazily created shared instance. One screen can set a callback and another can later fetch and
 * call it.
 */
package com.seltemex.layout.control;

import com.seltemex.layout.callback.ChangeHeadCallBack;
import com.seltemex.layout.callback.UpdateUserMsgCallback;

public class CallbackManager {

    private static CallbackManager instance;

    private ChangeHeadCallBack changeHeadCallBack;

    private UpdateUserMsgCallback updateUserMsgCallback;

    private CallbackManager() {
    }

    public void reset() {
        // Only the head-change callback is cleared here; the user-message callback keeps its
        // value.
        this.changeHeadCallBack = null;
    }

    public static CallbackManager getInstance() {
        // The instance is created on the first call, and later calls return the same object.
        if (instance == null) {
            instance = new CallbackManager();
        }
        return instance;
    }

    public void setChangeHeadCallBack(ChangeHeadCallBack changeHeadCallBack) {
        this.changeHeadCallBack = changeHeadCallBack;
    }

    public void setUpdateUserMsgCallback(UpdateUserMsgCallback updateUserMsgCallback) {
        this.updateUserMsgCallback = updateUserMsgCallback;
    }

    public ChangeHeadCallBack getChangeHeadCallBack() {
        return changeHeadCallBack;
    }

    public UpdateUserMsgCallback getUpdateUserMsgCallback() {
        return updateUserMsgCallback;
    }
}
