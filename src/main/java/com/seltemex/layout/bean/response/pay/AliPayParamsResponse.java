/*
 * Adds one orderInfo string to ResultWrapper, returned unchanged by getOrderInfo.
 */
package com.seltemex.layout.bean.response.pay;

import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 支付宝下单的返回，orderInfo为签名后的支付宝订单串
 */
public class AliPayParamsResponse extends ResultWrapper {
    private String orderInfo;

    public AliPayParamsResponse() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
