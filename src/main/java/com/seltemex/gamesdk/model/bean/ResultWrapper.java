/*
 * Base of server replies: BaseAsyncTask treats any result of this type whose state is not "1",
 * including null, as REQUEST_FAIL and shows errcMsg.
 */
package com.seltemex.gamesdk.model.bean;

/**
 * 服务端返回的公共部分：state 为 "1" 表示成功，errcMsg 为错误说明
 */
public class ResultWrapper {
    private String state;
    private String errcMsg;

    public String getState() {
        return state;
    }

    public String getErrcMsg() {
        return errcMsg;
    }
}
