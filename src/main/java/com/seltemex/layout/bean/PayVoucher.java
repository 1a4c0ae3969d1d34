/*
 * Serializable voucher bean with string fields for the type, amount, minimum, start and end time,
 * key and usage state, plus a local isSelect flag. Every field has a getter, but only some have
 * setters. voucher_key and the two times can be set only by reflection or by deserialization.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

import java.io.Serializable;

/**
 * 代金券，时间为秒级时间戳；using："0"未使用 "1"使用中 "2"已失效
 */
public class PayVoucher implements Serializable {
    private String type_id;
    private String type_name;
    /**
     * The amount and the minimum are strings, so any comparison or arithmetic needs parsing by the
     * caller.
     */
    private String type_amount;
    private String type_Minimum;
    private String type_stime;
    private String type_etime;
    private String voucher_key;
    private String using;
    /**
     * isSelect starts as "0", and JSONHelper leaves it unchanged when the JSON has no isSelect
     * key.
     */
    private String isSelect = "0";

    public PayVoucher() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getType_amount() {
        return type_amount;
    }

    public String getType_Minimum() {
        return type_Minimum;
    }

    public String getType_stime() {
        return type_stime;
    }

    public String getType_etime() {
        return type_etime;
    }

    public String getVoucher_key() {
        return voucher_key;
    }

    public String getUsing() {
        return using;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setType_Minimum(String type_Minimum) {
        this.type_Minimum = type_Minimum;
    }

    public void setType_amount(String type_amount) {
        this.type_amount = type_amount;
    }

    public void setUsing(String using) {
        this.using = using;
    }
}
