/*
 * Checked exception that carries only a message, as thrown by TMRequestCallBack.doInBackground.
 */
package com.seltemex.gamesdk.api;

/**
 * SDK 请求异常
 */
public class TMException extends Exception {

    public TMException(String msg) {
        super(msg);
    }
}
