/*
 * Forwards exit, version queries and account-detail lookups to the shared DKPSDK instance,
 * returning its values unchanged.
 */
package com.seltemex.bridgeyidezl;

import android.content.Context;

import com.seltemex.gamesdk.callback.TMExitCallBack;
import com.seltemex.gamesdk.face.IOther;

public class DKPOther implements IOther {
    @Override
    public void exit(Context mContext, TMExitCallBack mYDExitCallBack) {
        DKPSDK.getInstance().exit(mContext,mYDExitCallBack);
    }

    @Override
    public String getSDKVersion() {
        return DKPSDK.getInstance().getSDKVersion();
    }

    @Override
    public String getFixSDKVersion() {
        return DKPSDK.getInstance().getFixSDKVersion();
    }

    @Override
    public String getGameId() {
        return DKPSDK.getInstance().getGameId();
    }

    @Override
    public String getUserName() {
        // User name and token come from the last successful login and are empty strings when no
        // user is held, such as before login or after logout or exit.
        return DKPSDK.getInstance().getUserName();
    }

    @Override
    public String getToken() {
        return DKPSDK.getInstance().getToken();
    }
}
