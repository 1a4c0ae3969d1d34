/*
 * Callback for payment outcomes, each carrying one string.
 */
package com.telvenex.fendenex.callback;

public interface PayCallBack {


    void PaySuccess(String string);
    void PayFail(String string);
}
