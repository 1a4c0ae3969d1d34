/*
 * Performs logout when the confirmation dialog reports a click. It closes the float and action
 * popups, clears the current and cached user, and calls finishAll, dismissAll and removeAllViews
 * on the activity, dialog and window managers. The logout callback is notified last, after the
 * session is already empty.
 */
package com.seltemex.layout.account2;

import android.view.View;
import android.view.View.OnClickListener;

import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.user.UserSession;
import com.seltemex.layout.main.YXTianMuSYGame;
import com.seltemex.layout.control.ActivityRegistry;
import com.seltemex.layout.control.CallBackRegistry;
import com.seltemex.layout.control.DialogManager2;
import com.seltemex.layout.control.FloatWindowManager;
import com.seltemex.layout.control.PopupManager;
import com.ylwl.fixpatch.AntilazyLoad;

class LogoutClickListener implements OnClickListener {
    final AccountFragment fragment;

    LogoutClickListener(AccountFragment accountFragment) {
        this.fragment = accountFragment;
        // keeps the hotfix loader class referenced; never runs
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public void onClick(View v) {
        PopupManager.getInstance().dismissFloatPopup();
        PopupManager.getInstance().dismissActionPopup();
        YXTianMuSYGame.setIsRequestFloatPermission(false);
        UserSession.setCurrentUser((UserInfo) null);
        UserSession.setCachedUser(null);
        ActivityRegistry.getInstance().finishAll();
        DialogManager2.getInstance().dismissAll();
        FloatWindowManager.getInstance().removeAllViews();
        // The callback is optional; when none is registered, logout ends without notifying anyone.
        if (CallBackRegistry.getInstance().getLogoutAccountCallBack() != null) {
            CallBackRegistry.getInstance().getLogoutAccountCallBack().onLogout();
        }
    }
}
