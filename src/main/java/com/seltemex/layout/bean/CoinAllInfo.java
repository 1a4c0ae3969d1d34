package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

public class CoinAllInfo {
	
	private CoinInfo coin;
	private CoinInfo ZSCoin;
	
	public CoinAllInfo() {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	public CoinInfo getCoin() {
		return coin;
	}

	public CoinInfo getZSCoin() {
		return ZSCoin;
	}

	public void setCoin(CoinInfo coin) {
		this.coin = coin;
	}

	public void setZSCoin(CoinInfo zSCoin) {
		ZSCoin = zSCoin;
	}

	@Override
	public String toString() {
		// Either coin or ZSCoin may be unset; an unset field is printed as null.
		return "CoinAllInfo{" +
				"coin=" + coin +
				", ZSCoin=" + ZSCoin +
				'}';
	}
}
