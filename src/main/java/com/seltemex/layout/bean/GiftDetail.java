/*
 * Carries a single gift_key string, null until setGift_key is called.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 礼包的具体详情信息
 */
public class GiftDetail {
	
	private String gift_key;

	public GiftDetail() {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	public String getGift_key() {
		return gift_key;
	}

	public void setGift_key(String gift_key) {
		this.gift_key = gift_key;
	}
	
}
