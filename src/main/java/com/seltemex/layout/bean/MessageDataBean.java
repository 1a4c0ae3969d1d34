/*
 * Holds a total count and a list of MessageInfoBean items, and implements Serializable so the
 * whole page can go through Java serialization.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

import java.io.Serializable;
import java.util.ArrayList;

public class MessageDataBean implements Serializable {
    private int total;
    /**
     * ArrayList and MessageInfoBean are both Serializable, so the list is written out along with
     * the total.
     */
    private ArrayList<MessageInfoBean> data;

    public MessageDataBean() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<MessageInfoBean> getData() {
        return data;
    }

    public void setData(ArrayList<MessageInfoBean> data) {
        this.data = data;
    }
}
