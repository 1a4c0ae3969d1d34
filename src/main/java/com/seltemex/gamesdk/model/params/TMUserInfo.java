/*
 * User data handed to the game on a successful login. Every field has a setter.
 */
package com.seltemex.gamesdk.model.params;

/**
 * 登录成功后返回给游戏的用户信息
 */
public class TMUserInfo {
    private String userId;
    private String userName;
    private String token;
    private String account;
    private String gameId;
    private String gameName;
    private String gameToken;
    private String tele;

    /**
     * Only token and userName have getters; the other six fields can be set but not read back
     * through this class.
     */
    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameToken(String gameToken) {
        this.gameToken = gameToken;
    }

    public void setTele(String tele) {
        this.tele = tele;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
