/*
 * Bundles the full set of order and signing parameters for one payment request as plain strings on
 * top of ResultWrapper, so they can be handed on in one Serializable object. Every field is read
 * and written through a matching getter and setter that does no parsing, validation or defaulting.
 * A field therefore stays null until its setter is called, and values such as the amount or start
 * time keep whatever text form they were given.
 */
package com.seltemex.layout.bean.response.pay;

import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

import java.io.Serializable;

public class WXXYTPayParamsResponse extends ResultWrapper implements Serializable {
    //订单号
    private String juhe_orderId;

    //应用ID
    private String appId;

    //应用包名
    private String jhPackageName;
    //支付类型:统一支付编码
    private String jhPayChannelType;

    //订单总金额
    private String mhtOrderAmt;
    //订单时间
    private String mhtOrderStartTime;
    //商户订单号
    private String mhtOrderNo;
    //编码方式
    private String mhtCharset;
    //订单名称
    private String mhtOrderName;
    //支付类型:渠道编码
    private String payChannelType;
    //订单类型
    private String mhtOrderType;
    //签名方式
    private String mhtSignType;
    //通知URL
    private String notifyUrl;
    //货币类型
    private String mhtCurrencyType;
    //商品描述
    private String mhtOrderDetail;
    //签名串
    private String mhtSignature;
    //错误信息
    private String msg;

    /**
     * The constructor sets no field; the Boolean.FALSE branch never runs, since it unboxes to
     * false, so only the reference to AntilazyLoad remains.
     */
    public WXXYTPayParamsResponse() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getJhPackageName() {
        return jhPackageName;
    }

    public String getJhPayChannelType() {
        return jhPayChannelType;
    }

    public String getJuhe_orderId() {
        return juhe_orderId;
    }

    public String getMhtCharset() {
        return mhtCharset;
    }

    public String getMhtCurrencyType() {
        return mhtCurrencyType;
    }

    /**
     * Returns the order total exactly as stored; it is a String, so any numeric meaning or unit is
     * left to the code that reads it.
     */
    public String getMhtOrderAmt() {
        return mhtOrderAmt;
    }

    public String getMhtOrderDetail() {
        return mhtOrderDetail;
    }

    public String getMhtOrderName() {
        return mhtOrderName;
    }

    public String getMhtOrderNo() {
        return mhtOrderNo;
    }

    /**
     * Returns the start time in whatever text format was set; nothing here parses or checks it.
     */
    public String getMhtOrderStartTime() {
        return mhtOrderStartTime;
    }

    public String getMhtOrderType() {
        return mhtOrderType;
    }

    public String getMhtSignType() {
        return mhtSignType;
    }

    /**
     * Returns the signature string set by the caller; nothing in this class computes it or checks
     * it against the other fields or mhtSignType.
     */
    public String getMhtSignature() {
        return mhtSignature;
    }

    public String getMsg() {
        return msg;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getPayChannelType() {
        return payChannelType;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setJhPackageName(String jhPackageName) {
        this.jhPackageName = jhPackageName;
    }

    public void setJhPayChannelType(String jhPayChannelType) {
        this.jhPayChannelType = jhPayChannelType;
    }

    public void setJuhe_orderId(String juhe_orderId) {
        this.juhe_orderId = juhe_orderId;
    }

    public void setMhtCharset(String mhtCharset) {
        this.mhtCharset = mhtCharset;
    }

    public void setMhtCurrencyType(String mhtCurrencyType) {
        this.mhtCurrencyType = mhtCurrencyType;
    }

    /**
     * Stores the amount without trimming it or checking that it is numeric, so an empty or
     * malformed value passes through unchanged.
     */
    public void setMhtOrderAmt(String mhtOrderAmt) {
        this.mhtOrderAmt = mhtOrderAmt;
    }

    public void setMhtOrderDetail(String mhtOrderDetail) {
        this.mhtOrderDetail = mhtOrderDetail;
    }

    public void setMhtOrderName(String mhtOrderName) {
        this.mhtOrderName = mhtOrderName;
    }

    public void setMhtOrderNo(String mhtOrderNo) {
        this.mhtOrderNo = mhtOrderNo;
    }

    public void setMhtOrderStartTime(String mhtOrderStartTime) {
        this.mhtOrderStartTime = mhtOrderStartTime;
    }

    public void setMhtOrderType(String mhtOrderType) {
        this.mhtOrderType = mhtOrderType;
    }

    public void setMhtSignType(String mhtSignType) {
        this.mhtSignType = mhtSignType;
    }

    /**
     * Stores the signature as given; setting any other field afterwards does not update it.
     */
    public void setMhtSignature(String mhtSignature) {
        this.mhtSignature = mhtSignature;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setPayChannelType(String payChannelType) {
        this.payChannelType = payChannelType;
    }
}
