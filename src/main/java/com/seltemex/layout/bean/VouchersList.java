package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

/**
 * Holds one page of PayVoucher entries together with the counts total, max_page and next_page.
 */
public class VouchersList {

    /**
     * The int counts read 0 until they are set. data stays null until setData, so reading getData
     * early gives null rather than an empty list.
     */
    private int total;
    private int max_page;
    private int next_page;
    private ArrayList<PayVoucher> data;

    public VouchersList() {
        if (Boolean.FALSE) {
            System.out.println(AntilazyLoad.class);
        }
    }

    public ArrayList<PayVoucher> getData() {
        return data;
    }

    public int getMax_page() {
        return max_page;
    }

    public int getNext_page() {
        return next_page;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getData.
     */
    public void setData(ArrayList<PayVoucher> data) {
        this.data = data;
    }

    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

    public void setNext_page(int next_page) {
        this.next_page = next_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
