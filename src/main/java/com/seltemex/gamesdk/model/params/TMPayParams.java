/*
 * Order data the game fills and passes to IPay.Pay. Most fields have both a getter and a setter.
 * gamename, orderTime and userid have getters only, so a new object built through this class reads
 * null for them. Apart from amount, every value is a string.
 */
package com.seltemex.gamesdk.model.params;

/**
 * 游戏下单参数
 */
public class TMPayParams {
    private String username;
    /**
     * A double that defaults to 0.0 when never set; decimal amounts such as 0.1 are not held
     * exactly in binary.
     */
    private double amount;
    private String orderid;
    private String rolename;
    private String rolenid;
    private String productname;
    private String productDesc;
    private String gameServerId;
    private String gameServerName;
    private String extra;
    /**
     * Readable here but with no setter in this class.
     */
    private String gamename;
    private String orderTime;
    private String userid;

    public double getAmount() {
        return amount;
    }

    public String getExtra() {
        return extra;
    }

    public String getGamename() {
        return gamename;
    }

    public String getGameServerId() {
        return gameServerId;
    }

    public String getGameServerName() {
        return gameServerName;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductname() {
        return productname;
    }

    public String getRolename() {
        return rolename;
    }

    public String getRolenid() {
        return rolenid;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setGameServerId(String gameServerId) {
        this.gameServerId = gameServerId;
    }

    public void setGameServerName(String gameServerName) {
        this.gameServerName = gameServerName;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setRolenid(String rolenid) {
        this.rolenid = rolenid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
