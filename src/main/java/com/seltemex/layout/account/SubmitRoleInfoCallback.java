/*
 * Reports the role values to the backend for a SubmitRoleInfoTask and maps the answer to the
 * task's callback. It gives code 1 with the whole wrapper when the server state is "1", and code 2
 * otherwise. No toast or dialog is shown either way.
 */
package com.seltemex.layout.account;

import com.seltemex.layout.api.ApiClient;
import com.seltemex.layout.base.ErrorCodeException;
import com.seltemex.layout.bean.response.ResultWrapper;
import com.seltemex.layout.callback.function.RequestCallBack;
import com.ylwl.fixpatch.AntilazyLoad;

class SubmitRoleInfoCallback implements RequestCallBack {
    final SubmitRoleInfoTask task;
    final String serverId;
    final String roleId;
    final String roleName;
    final String roleLevel;
    final String roleServer;
    final String roleExtra;

    SubmitRoleInfoCallback(SubmitRoleInfoTask checkLoginTask, String serverId,String roleId,String roleName,String roleLevel,String roleServer,String timeCreate) {
        this.task = checkLoginTask;
        this.serverId = serverId;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.roleServer = roleServer;
        // The timeCreate argument is stored as roleExtra and sent in the last position of the
        // report.
        this.roleExtra = timeCreate;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public Object doInBackground() throws ErrorCodeException {
        try {
            // Any exception, including a failed request, becomes an ErrorCodeException with a
            // fixed failure text.
            return ApiClient.reportRoleInfo(ResultWrapper.class,serverId,roleId,roleName,roleLevel,roleServer,roleExtra);
        }catch (Exception e){
            throw new ErrorCodeException("提交角色信息失败！");
        }
    }

    @Override
    public void onResponse(int state, String msg, Object obj) {
        if (state == 1) {
            ResultWrapper data = (ResultWrapper) obj;
            if (data != null && data.getState().equals("1")) {
                // Every branch null-checks the callback, so a submit without a callback still runs
                // but reports nothing.
                if (task.callback != null) {
                    task.callback.onActionResult(1, data);
                }
            } else {
                if (task.callback != null) {
                    task.callback.onActionResult(2, null);
                }

            }
        } else {
            if (task.callback != null) {
                task.callback.onActionResult(2, null);
            }
        }
    }
}
