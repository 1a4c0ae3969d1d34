/*
 * Single no-argument hook called on exit; implementers supply the exit handling.
 */
package com.seltemex.layout.callback;

/**
 *退出游戏回调接口
 */
public interface ExitCallBack {

	void onExit();
	
}
