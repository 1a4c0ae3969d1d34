/*
 * Holds the current user in one static field, shared process-wide, and reports login state from
 * it.
 */
package com.telvenex.fendenex.common;

import com.telvenex.fendenex.bean.UserInfoBean;

/**
 * 用户数据缓存
 */
public class UserHelper {

	private static UserInfoBean userInfo = null;

	public static UserInfoBean getUserInfo() {
		return userInfo;
	}

	/**
	 * 设置当前SDK 用户基本信息
	 *
	 * @param uInfo
	 */
	public static void setUserInfo(UserInfoBean uInfo) {
		userInfo = uInfo;
	}

	/**
	 * @return true：已经登录
	 */
	public static boolean isLogin() {
		// Only null checks are made, so any non-null token on a set bean counts as logged in.
		if (userInfo != null && userInfo.getToken() != null) {
			return true;
		}
		return false;
	}

}
