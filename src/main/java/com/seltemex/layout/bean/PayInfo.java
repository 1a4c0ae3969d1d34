/*
 * Describes one payment option with an int id and four strings, and offers a copy constructor that
 * builds a separate holder from another PayInfo.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

import java.io.Serializable;

public class PayInfo implements Serializable {


    private int id;

    private String paybank;

    private String payimg;

    private String payname;

    private String payorder;

    public PayInfo() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    /**
     * Copies all five fields through the source's getters; link must be non-null or a
     * NullPointerException is thrown. Strings are immutable, so sharing their references still
     * gives a copy that later setters on either object do not affect.
     */
    public PayInfo(PayInfo link) {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
        this.id = link.getId();
        this.payname = link.getPayname();
        this.payimg = link.getPayimg();
        this.paybank = link.getPaybank();
        this.payorder = link.getPayorder();
    }


    public int getId() {
        return id;
    }

    public String getPaybank() {
        return paybank;
    }

    public String getPayimg() {
        return payimg;
    }

    public String getPayname() {
        return payname;
    }

    public String getPayorder() {
        return payorder;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setPaybank(String paybank) {
        this.paybank = paybank;
    }

    public void setPayimg(String payimg) {
        this.payimg = payimg;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    public void setPayorder(String payorder) {
        this.payorder = payorder;
    }


}
