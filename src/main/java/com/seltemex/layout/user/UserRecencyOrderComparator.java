/*
 * Sorts UserInfo objects newest login first so that UserInfoDao.queryFirstUser can take element
 * zero.
 */
package com.seltemex.layout.user;

import android.text.TextUtils;

import com.seltemex.layout.bean.UserInfo;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.Comparator;

class UserRecencyOrderComparator implements Comparator {
    final UserInfoDao dao;

    UserRecencyOrderComparator(UserInfoDao userinfodao) {
        super();
        dao = userinfodao;
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public int compareByLastLogin(UserInfo userinfo, UserInfo userinfo1) {
        // Only spaces are stripped before the emptiness test, so a value made of tabs is kept as
        // is; null or space-only values become "1000000".
        String s = userinfo.getLastLoginTime() == null || userinfo.getLastLoginTime() != null && TextUtils.isEmpty(userinfo.getLastLoginTime().replaceAll(" ", "")) ? "1000000" : userinfo.getLastLoginTime();
        String s1 = userinfo1.getLastLoginTime() == null || userinfo1.getLastLoginTime() != null && TextUtils.isEmpty(userinfo1.getLastLoginTime().replaceAll(" ", "")) ? "1000000" : userinfo1.getLastLoginTime();
        // Returning s1.compareTo(s) reverses natural string order, compared character by character
        // and not as numbers. For "9" against "1000000", '1' minus '9' is negative, so "9" sorts
        // first.
        return s1.compareTo(s);
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareByLastLogin((UserInfo) obj, (UserInfo) obj1);
    }
}
