/*
 * Single-method callback handed to IOther.exit.
 */
package com.seltemex.gamesdk.callback;

/**
 * 退出回调
 */
public interface TMExitCallBack {

    void onExit();
}
