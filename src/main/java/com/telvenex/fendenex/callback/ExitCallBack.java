/*
 * Callback invoked once an exit has completed successfully.
 */
package com.telvenex.fendenex.callback;

public interface ExitCallBack {
    void exitSuccess();
}
