/*
 * Reports the player's server and role to the channel through DKPSDK.
 */
package com.seltemex.bridgeyidezl;

import android.content.Context;

import com.seltemex.gamesdk.face.IGetInfo;

public class DKPGetInfo implements IGetInfo {
    @Override
    public void setUserGameRole(Context context,String userName,String serviceId ,String serviceName, String rolename, String roleId, int roleLevel) {
        // The current time in milliseconds, as a decimal string, is appended as the role creation
        // time.
        DKPSDK.getInstance().setUserGameRole(context,userName,serviceId,serviceName,rolename,roleId,roleLevel,String.valueOf(System.currentTimeMillis()));
    }
}
