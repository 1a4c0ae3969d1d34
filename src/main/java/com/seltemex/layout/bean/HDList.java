/*
 * Pairs a list of HDInfo entries with an int total; data stays null until setData, and nothing
 * makes total equal the list's size.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

public class HDList {
	
	private ArrayList<HDInfo> data;
	
	private int total;
	
	public HDList() {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	public ArrayList<HDInfo> getData() {
		return data;
	}

	public int getTotal() {
		return total;
	}

	public void setData(ArrayList<HDInfo> data) {
		this.data = data;
	}

	public void setTotal(int total) {
		this.total = total;
	}

}
