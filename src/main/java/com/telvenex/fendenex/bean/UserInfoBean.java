/*
 * Mutable holder for the signed-in user: uid, username and token are set separately and stay null
 * until set.
 */
package com.telvenex.fendenex.bean;

/**
 * 当前登录用户
 */
public class UserInfoBean {

	private String uid;
	private String username;
	private String token;

	public String getUid() {
		return uid;
	}

	public void setUid(final String uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(final String username) {
		this.username = username;
	}

	public String getToken() {
		return token;
	}

	public void setToken(final String token) {
		this.token = token;
	}
}
