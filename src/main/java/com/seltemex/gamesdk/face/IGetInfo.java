/*
 * Single-method module that reports a role's server and level; every value is a string except
 * roleLevel.
 */
package com.seltemex.gamesdk.face;

import android.content.Context;

/**
 * 渠道模块：角色信息上报（type 4）
 */
public interface IGetInfo {

    void setUserGameRole(Context context, String userName, String serviceId, String serviceName, String rolename,
                         String roleId, int roleLevel);
}
