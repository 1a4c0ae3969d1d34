/*
 * Response bean for login, extending ResultWrapper with string fields for account name, tokens,
 * game identity and a data payload, each exposed through a plain getter and setter pair.
 */
package com.telvenex.fendenex.bean.response;

public class LoginResponse extends ResultWrapper {

	/**
	 * No field is validated or converted, and each stays null until its setter is called.
	 */
	private String data;
	private String gameId19196;
	private String gameToken;
	private String gamename;
	private String token;
	private String username;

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

	public String getGamename() {
		return gamename;
	}

	public void setGamename(final String gamename) {
		this.gamename = gamename;
	}

	public String getData() {
		return data;
	}

	public void setData(final String data) {
		this.data = data;
	}

	public String getGameId19196() {
		return gameId19196;
	}

	public void setGameId19196(final String gameId19196) {
		this.gameId19196 = gameId19196;
	}

	public String getGameToken() {
		return gameToken;
	}

	public void setGameToken(final String gameToken) {
		this.gameToken = gameToken;
	}

}
