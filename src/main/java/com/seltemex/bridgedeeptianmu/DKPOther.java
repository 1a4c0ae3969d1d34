/*
 * Implements the miscellaneous interface by forwarding exit and the version, game id, user name
 * and token queries to the DKPSDK singleton. While no user is logged in, the id, name and token
 * getters yield an empty string, because DKPSDK substitutes one when the upstream SDK has no user
 * info.
 */
package com.seltemex.bridgedeeptianmu;

import android.content.Context;

import com.seltemex.gamesdk.callback.TMExitCallBack;
import com.seltemex.gamesdk.face.IOther;

public class DKPOther implements IOther {
    @Override
    public void exit(Context mContext, TMExitCallBack mTMExitCallBack) {
        DKPSDK.getInstance().exit(mContext, mTMExitCallBack);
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
        return DKPSDK.getInstance().getUserName();
    }

    @Override
    public String getToken() {
        return DKPSDK.getInstance().getToken();
    }
}
