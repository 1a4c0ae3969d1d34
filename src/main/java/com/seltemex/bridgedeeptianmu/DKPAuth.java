/*
 * Implements the auth interface by handing the authorization request and the authed check straight
 * to the DKPSDK singleton, which talks to the upstream SDK.
 */
package com.seltemex.bridgedeeptianmu;

import android.content.Context;

import com.seltemex.gamesdk.callback.TMInitCallBack;
import com.seltemex.gamesdk.face.IAuth;

public class DKPAuth implements IAuth {
    @Override
    public void auth(Context mContext, TMInitCallBack mTMInitCallBack) {
        DKPSDK.getInstance().auth(mContext, mTMInitCallBack);
    }

    @Override
    public boolean isAuthed() {
        return DKPSDK.getInstance().isAuthed();
    }
}
