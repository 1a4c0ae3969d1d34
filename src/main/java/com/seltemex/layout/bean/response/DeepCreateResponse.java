/*
 * Adds an orderid string to what ResultWrapper carries; it can only be read through getOrderid.
 */
package com.seltemex.layout.bean.response;

import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 聚合下单（Api/buildOrder）的返回
 */
public class DeepCreateResponse extends ResultWrapper {
    private String orderid;

    public DeepCreateResponse() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public String getOrderid() {
        return orderid;
    }
}
