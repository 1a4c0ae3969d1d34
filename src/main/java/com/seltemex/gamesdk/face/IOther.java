/*
 * Exit flow plus plain string getters for the SDK and patch versions, game id, user name and
 * token; exit is the only method that takes a context and a callback.
 */
package com.seltemex.gamesdk.face;

import android.content.Context;

import com.seltemex.gamesdk.callback.TMExitCallBack;

/**
 * 渠道模块：退出及信息（type 6）
 */
public interface IOther {

    void exit(Context context, TMExitCallBack exitCallBack);

    String getSDKVersion();

    String getFixSDKVersion();

    String getGameId();

    String getUserName();

    String getToken();
}
