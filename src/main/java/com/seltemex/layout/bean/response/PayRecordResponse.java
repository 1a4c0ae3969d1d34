/*
 * A result wrapper that holds a list of PayRecord entries and a total given as a String.
 */
package com.seltemex.layout.bean.response;

import com.seltemex.layout.bean.PayRecord;
import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

public class PayRecordResponse extends ResultWrapper {
    private ArrayList<PayRecord> data;
    /**
     * total is a String, not a number, and nothing here derives it from the size of data.
     */
    private String total;

    public PayRecordResponse() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * Returns this class's own list field, which hides ResultWrapper's generic data field of the
     * same name.
     */
    @Override
    public ArrayList<PayRecord> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public void setData(ArrayList<PayRecord> data) {
        this.data = data;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
