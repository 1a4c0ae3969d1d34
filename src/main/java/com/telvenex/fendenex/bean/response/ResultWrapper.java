/*
 * Only getters exist, so the state and message are set by whatever builds this object from a
 * reply.
 */
package com.telvenex.fendenex.bean.response;

/**
 * 服务器返回的公共部分（state 为 "1" 表示成功）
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
