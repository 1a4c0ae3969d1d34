/*
 * Mutable request bean for an order, with a matching getter and setter for each field. It contains
 * no logic and checks nothing, so any field that is never set stays null, 0 or false.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 下单（Api/buildOrder）的请求参数
 */
public class PayInfoWrapper {
    /**
     * The amount is held as text, unlike the double in PayOrderInfo, so it is stored exactly as
     * given with no parsing or rounding here.
     */
    private String amount;
    private String order;
    private String serverNum;
    private String serverName;
    private String playerName;
    private String playerId;
    private String extra;
    private String productName;
    /**
     * payMethod is the only int field and is 0 until it is set.
     */
    private int payMethod;
    /**
     * orderSign is stored exactly as given; nothing here computes or verifies it.
     */
    private String orderSign;
    private String bank;
    /**
     * useVoucher defaults to false. deduction, vouKey and vouType are plain strings that are not
     * tied to it, so they can be set while useVoucher is false.
     */
    private boolean useVoucher;
    private String deduction;
    private String vouKey;
    private String vouType;

    /**
     * The no-argument constructor leaves every field at its default value. The Boolean.FALSE
     * branch is never taken, so it prints nothing.
     */
    public PayInfoWrapper() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public String getAmount() {
        return amount;
    }

    public String getOrder() {
        return order;
    }

    public String getServerNum() {
        return serverNum;
    }

    public String getServerName() {
        return serverName;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getExtra() {
        return extra;
    }

    public String getProductName() {
        return productName;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public String getOrderSign() {
        return orderSign;
    }

    public String getBank() {
        return bank;
    }

    public boolean isUseVoucher() {
        return useVoucher;
    }

    public String getDeduction() {
        return deduction;
    }

    public String getVouKey() {
        return vouKey;
    }

    public String getVouType() {
        return vouType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setServerNum(String serverNum) {
        this.serverNum = serverNum;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public void setOrderSign(String orderSign) {
        this.orderSign = orderSign;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setUseVoucher(boolean useVoucher) {
        this.useVoucher = useVoucher;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public void setVouKey(String vouKey) {
        this.vouKey = vouKey;
    }

    public void setVouType(String vouType) {
        this.vouType = vouType;
    }
}
