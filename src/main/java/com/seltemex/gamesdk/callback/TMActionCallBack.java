package com.seltemex.gamesdk.callback;

/**
 * 更新检查（强更、热更）结束后的回调
 */
public interface TMActionCallBack {

    /**
     * @param resultCode 1 成功，0 失败
     */
    void onActionResult(int resultCode, Object data);
}
