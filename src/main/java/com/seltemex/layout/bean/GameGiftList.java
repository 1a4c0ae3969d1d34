/*
 * Wraps one page of GameGift records with the paging counters max_page, next_page and total, plus
 * a game_log string.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

/**
 * 礼包列表信息
 */
public class GameGiftList {
	
	private String game_log;
	/**
	 * The paging ints are stored as received; nothing checks that next_page stays at or below
	 * max_page, and each reads 0 when unset.
	 */
	private int max_page;
	private int next_page;
	private int total;
	/**
	 * data is null, not empty, until setData runs, so callers must check before iterating.
	 */
	private ArrayList<GameGift> data;
	public GameGiftList() {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}
	
	
	public ArrayList<GameGift> getData() {
		return data;
	}


	public String getGame_log() {
		return game_log;
	}


	public int getMax_page() {
		return max_page;
	}


	public int getNext_page() {
		return next_page;
	}


	public int getTotal() {
		return total;
	}


	public void setData(ArrayList<GameGift> data) {
		this.data = data;
	}


	public void setGame_log(String game_log) {
		this.game_log = game_log;
	}


	public void setMax_page(int max_page) {
		this.max_page = max_page;
	}


	public void setNext_page(int next_page) {
		this.next_page = next_page;
	}


	public void setTotal(int total) {
		this.total = total;
	}


	


}
