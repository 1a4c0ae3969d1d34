/*
 * Turns an outside profile-change notice into a fresh fetch. The passed UserInfo is ignored, the
 * fragment's loader is created if missing, and load runs with the fragment's userInfoCallback.
 */
package com.seltemex.layout.account2;

import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.callback.UpdateUserMsgCallback;
import com.seltemex.layout.account.TopContentTask;
import com.ylwl.fixpatch.AntilazyLoad;

class UserInfoRefreshCallback implements UpdateUserMsgCallback {
    final AccountFragment fragment;

    UserInfoRefreshCallback(AccountFragment accountFragment) {
        this.fragment = accountFragment;
        // keeps the hotfix loader class referenced; never runs
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void refreshView(UserInfo userMsg) {
        if (this.fragment.loader == null) {
            this.fragment.loader = new TopContentTask(this.fragment.getContext());
        }
        // The result arrives through UserInfoCallback, the same path as the first fetch.
        this.fragment.loader.load(this.fragment.userInfoCallback);
    }
}
