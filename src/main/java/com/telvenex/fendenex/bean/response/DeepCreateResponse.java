/*
 * Server reply to order creation: the common state and message plus the server's order id.
 */
package com.telvenex.fendenex.bean.response;

/**
 * 深度接入创建订单返回
 */
public class DeepCreateResponse extends ResultWrapper {

	/** 服务器订单号 */
	private String orderid;

	public String getOrderid() {
		return orderid;
	}
}
