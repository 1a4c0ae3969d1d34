/*
 * Serializable pre-order snapshot holding the order id, amounts, player and server details,
 * signature, rebate, payment options, vouchers and coin data. Only the product name, server,
 * player and coin data have setters; every other field is read-only in this class.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 预下单（Api/preCreateOrder）返回的订单信息（含果币余额coinData，刷新时由用户信息重填）
 */
public class PreOrderInfo implements Serializable {
    private String order;
    /**
     * amount is text while payAmount is a double, and nothing in this class ties the two together.
     */
    private String amount;
    private double payAmount;
    private String productName;
    private String serverNum;
    private String serverName;
    private String playerId;
    private String playerName;
    private String extra;
    private String orderSign;
    private String rebate;
    /**
     * For the whole object to serialize, every PayInfo element must be serializable too;
     * PayVoucher already is.
     */
    private ArrayList<PayInfo> payList;
    private ArrayList<PayVoucher> voucherList;
    /**
     * setCoinData replaces this object outright, so a refresh puts in a new PreOrderCoinInfo
     * rather than changing the old one.
     */
    private PreOrderCoinInfo coinData;

    public PreOrderInfo() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public String getOrder() {
        return order;
    }

    public String getAmount() {
        return amount;
    }

    public double getPayAmount() {
        return payAmount;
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

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getExtra() {
        return extra;
    }

    public String getOrderSign() {
        return orderSign;
    }

    public String getRebate() {
        return rebate;
    }

    /**
     * The getters return the live lists, so a caller's changes to them are visible in this object.
     */
    public ArrayList<PayInfo> getPayList() {
        return payList;
    }

    public ArrayList<PayVoucher> getVoucherList() {
        return voucherList;
    }

    public PreOrderCoinInfo getCoinData() {
        return coinData;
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

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public void setCoinData(PreOrderCoinInfo coinData) {
        this.coinData = coinData;
    }
}
