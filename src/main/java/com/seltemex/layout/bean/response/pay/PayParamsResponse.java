/*
 * Adds no fields or methods to ResultWrapper beyond a no-argument constructor.
 */
package com.seltemex.layout.bean.response.pay;

import com.seltemex.layout.bean.response.ResultWrapper;
import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 果币、代金券下单的返回，只读state
 */
public class PayParamsResponse extends ResultWrapper {

    public PayParamsResponse() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }
}
