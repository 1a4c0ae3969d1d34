/*
 * Holds one gift record as flat fields with one getter and setter each and no logic between them.
 * The id and counters are int, so unset values read 0; text fields read null; had_get reads false
 * and is exposed as isHad_get.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 礼包数据bean
 */
public class GameGift {
	
	/**
	 * be_left_num, gift_number, gift_total and total are four separate counters; nothing here ties
	 * them together or checks that one stays within another.
	 */
	private int be_left_num;
	private String gift_content;
	/**
	 * gift_etime and gift_get_time, like gift_stime, are plain strings; no parsing or ordering
	 * check is done, so any format the caller supplies is stored as is.
	 */
	private String gift_etime;
	private String gift_get_time;
	private int gift_id;
	/**
	 * gift_key is stored as given; GiftDetail carries a field of the same name.
	 */
	private String gift_key;
	private String gift_method;
	private String gift_name;
	private int gift_number;
	private String gift_stime;  //开始时间
	private int gift_total;
	private String gift_type;
	private String pic;        //礼包图片
	private int total;         //总数
	/**
	 * The getter uses the is-prefix form for booleans, so bean tools see this property as had_get.
	 */
	private boolean had_get;

	public GameGift() {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
	
	public int getBe_left_num() {
		return be_left_num;
	}

	public String getGift_content() {
		return gift_content;
	}

	public String getGift_etime() {
		return gift_etime;
	}

	public String getGift_get_time() {
		return gift_get_time;
	}

	public int getGift_id() {
		return gift_id;
	}

	public String getGift_key() {
		return gift_key;
	}

	public String getGift_method() {
		return gift_method;
	}

	public String getGift_name() {
		return gift_name;
	}

	public int getGift_number() {
		return gift_number;
	}

	public String getGift_stime() {
		return gift_stime;
	}

	public int getGift_total() {
		return gift_total;
	}

	public String getGift_type() {
		return gift_type;
	}

	public String getPic() {
		return pic;
	}

	public int getTotal() {
		return total;
	}

	public boolean isHad_get() {
		return had_get;
	}

	public void setBe_left_num(int be_left_num) {
		this.be_left_num = be_left_num;
	}

	public void setGift_content(String gift_content) {
		this.gift_content = gift_content;
	}

	public void setGift_etime(String gift_etime) {
		this.gift_etime = gift_etime;
	}

	public void setGift_get_time(String gift_get_time) {
		this.gift_get_time = gift_get_time;
	}

	public void setGift_id(int gift_id) {
		this.gift_id = gift_id;
	}

	public void setGift_key(String gift_key) {
		this.gift_key = gift_key;
	}

	public void setGift_method(String gift_method) {
		this.gift_method = gift_method;
	}

	public void setGift_name(String gift_name) {
		this.gift_name = gift_name;
	}

	public void setGift_number(int gift_number) {
		this.gift_number = gift_number;
	}

	public void setGift_stime(String gift_stime) {
		this.gift_stime = gift_stime;
	}

	public void setGift_total(int gift_total) {
		this.gift_total = gift_total;
	}

	public void setGift_type(String gift_type) {
		this.gift_type = gift_type;
	}

	public void setHad_get(boolean had_get) {
		this.had_get = had_get;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setTotal(int total) {
		this.total = total;
	}
	
	

}
