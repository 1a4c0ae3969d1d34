/*
 * Single proxy, created on first use, that passes the player's server and role details to an
 * IGetInfo component built by init. The call is silently dropped before init or when the next
 * channel is not TMSDK.
 */
package com.seltemex.gamesdk.proxy;

import android.content.Context;

import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.gamesdk.face.IGetInfo;
import com.seltemex.gamesdk.manager.ComponentFactory2;
import com.ylwl.fixpatch.AntilazyLoad;
import com.seltemex.gamesdk.constants.TMConstants;

public class GetInfoProxy {
    private IGetInfo getInfo;
    private static GetInfoProxy instance;

    public GetInfoProxy() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static GetInfoProxy getInstance() {
        if (instance == null) {
            instance = new GetInfoProxy();
        }
        return instance;
    }

    public void setUserGameRole(Context context, String serverId, String serverName, String roleId, String roleName, String vipLevel, int roleLevel) {
        if (getInfo != null && TMSDK.getNextChannel().equals("TMSDK")) {
            getInfo.setUserGameRole(context, serverId, serverName, roleId, roleName, vipLevel, roleLevel);
        }
    }


    public void init() {
        // Each call replaces the component.
        getInfo = (IGetInfo) ComponentFactory2.getInstance().createComponent(TMConstants.TYPE_GET_INFO);
    }
}
