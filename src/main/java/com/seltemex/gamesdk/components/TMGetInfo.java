/*
 * Passes the player's server and role details to an IGetInfo component that init obtains from
 * ComponentFactory.
 */
package com.seltemex.gamesdk.components;

import android.content.Context;

import com.seltemex.gamesdk.api.TMSDK;
import com.seltemex.gamesdk.face.IGetInfo;
import com.seltemex.gamesdk.manager.ComponentFactory;

/**
 *
 *   用户游戏角色信息业务
 */

public class TMGetInfo {

    private static TMGetInfo instance;

    private IGetInfo getInfoComponent;

    public static TMGetInfo getInstance() {
        if (instance == null) {
            instance = new TMGetInfo();
        }
        return instance;
    }

    public void init() {
        getInfoComponent = (IGetInfo) ComponentFactory.getInstance().initComponent(4);
    }


    public void setUserGameRole(Context context, String userName, String serviceid,
                                String serviceName, String rolename, String roleId,
                                int roleLevel) {
        if (getInfoComponent == null) {
            return;
        }
        // Details are forwarded only when the next channel is exactly "TMSDK". Without a
        // component, or on any other channel, the call is dropped without notice.
        if (TMSDK.getNextChannel().equals("TMSDK")) {
            getInfoComponent.setUserGameRole(context, userName, serviceid, serviceName, rolename, roleId, roleLevel);
        }
    }

}
