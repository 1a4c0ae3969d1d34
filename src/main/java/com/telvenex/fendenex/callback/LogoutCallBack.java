/*
 * Callback for logout outcomes, carrying a description string on failure.
 */
package com.telvenex.fendenex.callback;

public interface LogoutCallBack {

    void LogoutSuccess();

    void LogoutFaild(String string);

}
