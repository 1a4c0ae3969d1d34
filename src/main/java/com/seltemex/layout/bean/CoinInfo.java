/*
 * Pairs a coin count with a state string; CoinAllInfo holds two of these.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

public class CoinInfo {
	/**
	 * coinNum is a primitive, so an unset count reads 0, not null; toString prints it unquoted
	 * while coinState is quoted.
	 */
	private int coinNum;
	private String coinState;
	
	public CoinInfo() {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	public int getCoinNum() {
		return coinNum;
	}

	public String getCoinState() {
		return coinState;
	}

	public void setCoinNum(int coinNum) {
		this.coinNum = coinNum;
	}

	public void setCoinState(String coinState) {
		this.coinState = coinState;
	}

	@Override
	public String toString() {
		return "CoinInfo{" +
				"coinNum=" + coinNum +
				", coinState='" + coinState + '\'' +
				'}';
	}
}
