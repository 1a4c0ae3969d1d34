/*
 * Wraps one page of PayRecord items together with an int total. getList returns the field itself,
 * which is null until it is filled.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

/**
 * 充值记录分页数据
 */
public class PayRecordList {
    private ArrayList<PayRecord> list;
    private int total;

    public PayRecordList() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public ArrayList<PayRecord> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
