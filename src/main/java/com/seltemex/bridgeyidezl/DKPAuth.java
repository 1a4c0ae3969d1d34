/*
 * Exposes channel initialisation and its success flag by delegating both calls to the shared
 * DKPSDK instance, which records the result.
 */
package com.seltemex.bridgeyidezl;

import android.content.Context;

import com.seltemex.gamesdk.callback.TMInitCallBack;
import com.seltemex.gamesdk.face.IAuth;

public class DKPAuth implements IAuth {
    @Override
    public void auth(Context context, TMInitCallBack kpauthCallBack) {
        DKPSDK.getInstance().auth(context,kpauthCallBack);
    }

    @Override
    public boolean isAuthed() {
        return DKPSDK.getInstance().isAuthed();
    }
}
