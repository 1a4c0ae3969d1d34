/*
 * Holds one user's account, login and profile details as a mutable bean, with nested objects for
 * app links, real-name data and coin data. An instance can be built empty and filled through
 * setters, copied from another instance with the password carried over only on request, built from
 * just a name and a token, or cloned shallowly. Serializable lets instances be written with Java
 * serialization, and toString hides the password and token values.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

import java.io.Serializable;

public class UserInfo implements Serializable, Cloneable {
    private String account;
    private String lastLoginTime;    //上次登录时间
    private boolean loginSelect;//是否中记住用户状态
    private String userName;
    private String password;
    private String token;
    private String userID;
    private String nikeName;
    private String birthday;
    private String avatarPicture;
    private String bindingPhone;
    private String gameName;
    private String gameId;
    /**
     * The gift, activity and message flags are kept as raw Strings, and nothing in this class
     * parses or checks them.
     */
    private String hasGift;
    private String hasActivity;
    private String hasMessage;
    /**
     * The nested objects are held by reference, so the copy constructor and clone share them with
     * the source instead of copying them.
     */
    private AppUrlInfo appUrl;
    private RealNameInfo verifiedData;
    private CoinAllInfo coinData;

    public UserInfo()
    {
        // Boolean.FALSE unboxes to false, so the print never runs, and the branch only keeps a
        // reference to AntilazyLoad in the constructor's code. Each constructor in these beans has
        // the same guard.
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * Copies every field from info, one getter at a time. If info is null, the first getter call
     * throws a NullPointerException.
     */
    public UserInfo(UserInfo info,boolean recorded)
    {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        this.userName =info.getUserName();
        // The password is carried over only when recorded is true. With false the copy's password
        // stays null, so new UserInfo(saved, false).getPassword() returns null.
        if(recorded){
            this.password =info.getPassword();
        }
        this.token =info.getToken();
        this.account =info.getAccount();
        this.lastLoginTime =info.getLastLoginTime();
        this.gameId =info.getGameId();
        this.gameName =info.getGameName();
        this.userID =info.getUserID();
        this.nikeName =info.getNikeName();
        this.birthday =info.getBirthday();
        this.avatarPicture =info.getAvatarPicture();
        this.bindingPhone =info.getBindingPhone();
        this.hasGift =info.getHasGift();
        this.hasActivity =info.getHasActivity();
        this.hasMessage =info.getHasMessage();
        // These three lines assign the same nested objects, so a change made to one of them
        // through either instance shows in both.
        this.appUrl =info.getAppUrl();
        this.verifiedData =info.getVerifiedData();
        this.coinData =info.getCoinData();
        this.loginSelect =info.isLoginSelect();
    }

    /**
     * Sets only userName and token. Every other field keeps its default: null for the Strings and
     * objects, false for loginSelect.
     */
    public UserInfo(String userName,String token){
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        // String.valueOf turns a null argument into the text "null", so passing null gives a
        // userName of "null" rather than a null field.
        this.userName =String.valueOf(userName);
        this.token =String.valueOf(token);
    }

    /**
     * Object.clone makes a shallow field copy, so the Strings and nested objects are shared with
     * the original. The call succeeds only because the class implements Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAccount() {
        return account;
    }

    public AppUrlInfo getAppUrl() {
        return appUrl;
    }

    public String getAvatarPicture() {
        return avatarPicture;
    }

    public String getBindingPhone() {
        return bindingPhone;
    }

    public String getBirthday() {
        return birthday;
    }

    public CoinAllInfo getCoinData() {
        return coinData;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getHasActivity() {
        return hasActivity;
    }

    public String getHasGift() {
        return hasGift;
    }

    public String getHasMessage() {
        return hasMessage;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getNikeName() {
        return nikeName;
    }

    /**
     * Returns null for an instance made by the copy constructor with recorded set to false, unless
     * setPassword was called later.
     */
    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public RealNameInfo getVerifiedData() {
        return verifiedData;
    }

    public boolean isLoginSelect() {
        return loginSelect;
    }


    public void setAccount(String account) {
        this.account = account;
    }

    public void setAppUrl(AppUrlInfo appUrl) {
        this.appUrl = appUrl;
    }

    public void setAvatarPicture(String avatarPicture) {
        this.avatarPicture = avatarPicture;
    }

    public void setBindingPhone(String bindingPhone) {
        this.bindingPhone = bindingPhone;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCoinData(CoinAllInfo coinData) {
        this.coinData = coinData;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setHasActivity(String hasActivity) {
        this.hasActivity = hasActivity;
    }

    public void setHasGift(String hasGift) {
        this.hasGift = hasGift;
    }

    public void setHasMessage(String hasMessage) {
        this.hasMessage = hasMessage;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLoginSelect(boolean loginSelect) {
        this.loginSelect = loginSelect;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVerifiedData(RealNameInfo verifiedData) {
        this.verifiedData = verifiedData;
    }

    /**
     * The password and token print as '***' when set and as null otherwise, so their values never
     * appear in the text. Every other field is printed as it is, and the nested objects are
     * printed through their own toString.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "account='" + account + '\'' +
                ", lastLoginTime='" + lastLoginTime + '\'' +
                ", loginSelect=" + loginSelect +
                ", userName='" + userName + '\'' +
                ", password=" + (password == null ? "null" : "'***'") +
                ", token=" + (token == null ? "null" : "'***'") +
                ", userID='" + userID + '\'' +
                ", nikeName='" + nikeName + '\'' +
                ", birthday='" + birthday + '\'' +
                ", avatarPicture='" + avatarPicture + '\'' +
                ", bindingPhone='" + bindingPhone + '\'' +
                ", gameName='" + gameName + '\'' +
                ", gameId='" + gameId + '\'' +
                ", hasGift='" + hasGift + '\'' +
                ", hasActivity='" + hasActivity + '\'' +
                ", hasMessage='" + hasMessage + '\'' +
                ", appUrl='" + appUrl + '\'' +
                ", verifiedData=" + verifiedData + '\'' +
                ", coinData=" + coinData +
                '}';
    }
}
