/*
 * Sends the server and role details given to SubmitRoleTask to the legacy role endpoint in the
 * background and reports the outcome to that task's callback. Unlike the order and login
 * callbacks, a failure here reports code 2 with a null payload, so the server message is not
 * passed on.
 */
package com.seltemex.layout.order;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

class SubmitRoleCallback implements RequestCallBack {
    final String roleId;
    final String roleLevel;
    final String roleName;
    final String serverId;
    final String serverName;
    final SubmitRoleTask owner;
    final String vipLevel;

    /**
     * Takes the server id and name, then the role id, name, level and VIP level, which is the same
     * order the API call uses.
     */
    SubmitRoleCallback(SubmitRoleTask submitRoleTask, String serverId, String serverName, String roleId, String roleName, String roleLevel, String vipLevel) {
        this.owner = submitRoleTask;
        this.serverId = serverId;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.vipLevel = vipLevel;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            return ApiClient.submitLegacyRole(ResultWrapper.class, serverId, serverName, roleId, roleName, roleLevel, vipLevel);
        } catch (Exception e) {
            // Any exception becomes an ErrorCodeException with a fixed message.
            throw new ErrorCodeException("提交角色信息失败！");
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void onResponse(int code, String msg, Object response) {
        ResultWrapper rw;
        if (code == 1) {
            rw = (ResultWrapper) response;
            // Success (1, with the wrapper) needs code 1, a non-null wrapper and state "1"; for
            // example, code 1 with state "0" reports 2 with null.
            if (rw == null || !rw.getState().equals("1")) {
                if (owner.callback != null) {
                    owner.callback.onActionResult(2, null);
                }
            } else if (owner.callback != null) {
                owner.callback.onActionResult(1, rw);
            }
        } else if (owner.callback != null) {
            owner.callback.onActionResult(2, null);
        }
    }
}
