/*
 * Mutable holder for one payment order: an amount as a whole number plus order, player, product
 * and server strings, and a free extra field. Strings are immutable, so a copy made with the copy
 * constructor and its source can then be changed independently.
 */
package com.telvenex.fendenex.bean;

/**
 * 支付订单信息
 */
public class PayOrderInfo {

	private String userName;
	/** 金额（整数） */
	private int amount;
	private String order;
	private String playerName;
	private String playerCode;
	private String productName;
	private String serverNum;
	private String serverName;
	private String extra;

	public PayOrderInfo() {
	}

	/**
	 * info must not be null; each of the nine fields is assigned from it, so a later setter call
	 * on either object does not affect the other.
	 */
	public PayOrderInfo(PayOrderInfo info) {
		userName = info.userName;
		amount = info.amount;
		order = info.order;
		playerName = info.playerName;
		playerCode = info.playerCode;
		productName = info.productName;
		serverNum = info.serverNum;
		serverName = info.serverName;
		extra = info.extra;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public String getPlayerCode() {
		return playerCode;
	}

	public void setPlayerCode(String playerCode) {
		this.playerCode = playerCode;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getServerNum() {
		return serverNum;
	}

	public void setServerNum(String serverNum) {
		this.serverNum = serverNum;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}
}
