/*
 * Receives the profile fetch result for AccountFragment. On result code 1, it copies the current
 * session token onto the new profile and makes that profile the session user. It then stores the
 * profile on the fragment and refreshes the header. Any other code is ignored.
 */
package com.seltemex.layout.account2;

import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.callback.function.ActionCallBack;
import com.seltemex.layout.user.UserSession;
import com.ylwl.fixpatch.AntilazyLoad;

class UserInfoCallback implements ActionCallBack {
    final AccountFragment fragment;

    UserInfoCallback(AccountFragment accountFragment) {
        this.fragment = accountFragment;
        // keeps the hotfix loader class referenced; never runs
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onActionResult(int resultCode, Object data) {
        if (resultCode == 1) {
            UserInfo userInfo = (UserInfo) data;
            userInfo.setToken(UserSession.getUserInfo().getToken());
            UserSession.setCurrentUser(userInfo);
            this.fragment.userInfo = userInfo;
            this.fragment.updateUserInfo(userInfo);
        }
    }
}
