/*
 * Carries a single payUrl string alongside the ResultWrapper data; the getter and setter read and
 * write it without checks, so it stays null until set.
 */
package com.seltemex.layout.bean.response.pay;

import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

public class WXGFH5PayParamsResponse extends ResultWrapper {
    private String payUrl;

    public WXGFH5PayParamsResponse() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }
}
