/*
 * Read-only record of one transaction: a finish time and an amount as strings, and an int mode.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 充值/消费记录，recharge_mode为0表示充值
 */
public class PayRecord {
    private String recharge_finishTime;
    /**
     * A mode that is never set stays 0, which the class comment treats as a recharge.
     */
    private int recharge_mode;
    private String recharge_amount;

    public PayRecord() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public String getRecharge_finishTime() {
        return recharge_finishTime;
    }

    public int getRecharge_mode() {
        return recharge_mode;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }
}
