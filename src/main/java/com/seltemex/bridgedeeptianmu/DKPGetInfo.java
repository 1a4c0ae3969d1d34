/*
 * Passes the player's role details to DKPSDK unchanged; DKPSDK then reorders them and turns the
 * role level into text for the upstream SDK.
 */
package com.seltemex.bridgedeeptianmu;

import android.content.Context;

import com.seltemex.gamesdk.face.IGetInfo;

public class DKPGetInfo implements IGetInfo {
    @Override
    public void setUserGameRole(Context mContext, String userName, String serviceId, String serviceName, String rolename, String roleId, int roleLevel) {
        DKPSDK.getInstance().setUserGameRole(mContext, userName, serviceId, serviceName, rolename, roleId, roleLevel);
    }
}
