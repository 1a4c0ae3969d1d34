/*
 * Keeps the signed-in and cached users in static fields and starts login flows through
 * DialogManager2, using the most recently logged-in stored account. Each flow opens a new
 * UserInfoDao, reads the first user and closes the DAO before showing a dialog.
 */
package com.seltemex.layout.user;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.seltemex.layout.bean.UserInfo;
import com.seltemex.layout.control.DialogManager2;
import com.ylwl.fixpatch.AntilazyLoad;

public class UserSession {
    private static UserInfo currentUser = null;
    private static UserInfo cachedUser = null;
    public UserSession() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public static void loginWithStoredAccount(Context context) {
        UserInfo userInfo = null;
        UserInfoDao dao = new UserInfoDao(context);
        userInfo = dao.queryFirstUser();
        dao.closeDatabases();
        // queryFirstUser never returns null, so with no saved account the dialog gets whatever an
        // empty UserInfo returns for account and password.
        DialogManager2.getInstance().showLoginDialog(
                context, userInfo.getAccount(), userInfo.getPassword());
    }

    public static void autoLogin(Activity context) {
        //是否实现自动登录
        UserInfo userInfo = null;
        UserInfoDao dao = new UserInfoDao(context);
        userInfo = dao.queryFirstUser();
        String account = userInfo.getAccount();
        String pwd = userInfo.getPassword();
        dao.closeDatabases();
        // Auto login needs both a saved account and a password; otherwise the login dialog opens
        // with empty fields.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
            //自动登录
            DialogManager2.getInstance().showLoggingInDialog(context, account, pwd, false);
        } else {
            DialogManager2.getInstance().showLoginDialog(context, "", "");
        }
    }

    public static UserInfo getCachedUser() {
        // Callers get a new UserInfo built from the stored one, or null if nothing was set;
        // setCachedUser stores the passed object itself.
        return cachedUser == null ? null : new UserInfo(cachedUser, true);
    }

    public static void setCachedUser(UserInfo user) {
        cachedUser = user;
    }

    public static void login(Context activity, String account, String pwd) {
        DialogManager2.getInstance().showLoginDialog(activity, account, pwd);
    }

    public static UserInfo getUserInfo() {
        return currentUser == null ? null : new UserInfo(currentUser, true);
    }

    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }
}
