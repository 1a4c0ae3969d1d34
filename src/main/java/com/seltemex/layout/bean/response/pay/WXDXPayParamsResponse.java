/*
 * Holds the token_id string that comes with a payment-parameters result, on top of the
 * ResultWrapper data. It has a plain getter and setter, and instances are Serializable.
 */
package com.seltemex.layout.bean.response.pay;

import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

import java.io.Serializable;

public class WXDXPayParamsResponse extends ResultWrapper implements Serializable {
   
    //token_id
    private String token_id;

    public WXDXPayParamsResponse() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public String getToken_id() {
        return token_id;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }
}
