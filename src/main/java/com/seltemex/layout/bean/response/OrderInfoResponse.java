/*
 * A result wrapper whose payload is a PreOrderInfo.
 */
package com.seltemex.layout.bean.response;

import com.seltemex.layout.bean.PreOrderInfo;
import com.ylwl.fixpatch.AntilazyLoad;

public class OrderInfoResponse extends ResultWrapper {

    /**
     * This field is separate from ResultWrapper's own data. getData returns this field, so a value
     * stored through the parent's setData is not returned by it.
     */
    private PreOrderInfo data;

    public OrderInfoResponse() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    @Override
    public PreOrderInfo getData() {
        return data;
    }

    public void setData(PreOrderInfo data) {
        this.data = data;
    }

}
