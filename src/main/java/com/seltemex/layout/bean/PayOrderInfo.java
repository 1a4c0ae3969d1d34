/*
 * Mutable order record with a getter and setter for each of its nine fields, plus a copy
 * constructor. The copy constructor runs the no-argument constructor first and then copies each
 * field. Because each copied field is a separate reference, calling a setter on the copy never
 * changes the source object.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 游戏传入的支付订单
 */
public class PayOrderInfo {
    private String userName;
    /**
     * amount is a double, so a value such as 0.1 is held in binary floating point and may not be
     * exact.
     */
    private double amount;
    private String order;
    private String playerId;
    private String playerName;
    private String productName;
    private String serverNum;
    private String serverName;
    private String extra;

    public PayOrderInfo() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * 复制另一个订单的全部字段
     */
    public PayOrderInfo(PayOrderInfo info) {
        // this() runs the shared constructor body before any fields are copied.
        this();
        // The fields are read directly because both objects are the same class. A null info throws
        // a NullPointerException here.
        this.userName = info.userName;
        this.amount = info.amount;
        this.order = info.order;
        this.playerId = info.playerId;
        this.playerName = info.playerName;
        this.productName = info.productName;
        this.serverNum = info.serverNum;
        this.serverName = info.serverName;
        this.extra = info.extra;
    }

    public String getUserName() {
        return userName;
    }

    public double getAmount() {
        return amount;
    }

    public String getOrder() {
        return order;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getProductName() {
        return productName;
    }

    public String getServerNum() {
        return serverNum;
    }

    public String getServerName() {
        return serverName;
    }

    public String getExtra() {
        return extra;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setServerNum(String serverNum) {
        this.serverNum = serverNum;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
