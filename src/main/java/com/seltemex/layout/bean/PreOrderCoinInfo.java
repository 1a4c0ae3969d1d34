/*
 * Serializable holder for two coin balances and their states, with a getter and a setter for each
 * of the four fields.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

import java.io.Serializable;

/**
 * 支付时的果币信息，状态"0"为冻结
 */
public class PreOrderCoinInfo implements Serializable {
    private int coinNum;
    private String coinState;
    /**
     * ZSCoinNum and ZSCoinState hold a second balance and its state alongside coinNum and
     * coinState. Both counts are ints that default to 0.
     */
    private int ZSCoinNum;
    private String ZSCoinState;

    public PreOrderCoinInfo() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public int getCoinNum() {
        return coinNum;
    }

    public String getCoinState() {
        return coinState;
    }

    public int getZSCoinNum() {
        return ZSCoinNum;
    }

    public String getZSCoinState() {
        return ZSCoinState;
    }

    public void setCoinNum(int coinNum) {
        this.coinNum = coinNum;
    }

    public void setCoinState(String coinState) {
        this.coinState = coinState;
    }

    public void setZSCoinNum(int ZSCoinNum) {
        this.ZSCoinNum = ZSCoinNum;
    }

    public void setZSCoinState(String ZSCoinState) {
        this.ZSCoinState = ZSCoinState;
    }
}
