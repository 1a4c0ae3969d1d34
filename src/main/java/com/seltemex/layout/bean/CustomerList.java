/*
 * Groups a service time string with two lists, contact ways and FAQ entries of type CusQaInfo, all
 * null until set.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

import java.util.ArrayList;

/**
 * 联系客服信息列表
 */
public class CustomerList {
	
	private String serviceTime;
	
	/**
	 * Getters return the stored list itself, not a copy, so changes a caller makes to it show up
	 * in this object.
	 */
	private ArrayList<CusContactWay> serviceList;
	
	private ArrayList<CusQaInfo> serviceFAQ;
	
	public CustomerList() {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	public ArrayList<CusQaInfo> getServiceFAQ() {
		return serviceFAQ;
	}

	public ArrayList<CusContactWay> getServiceList() {
		return serviceList;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public void setServiceFAQ(ArrayList<CusQaInfo> serviceFAQ) {
		this.serviceFAQ = serviceFAQ;
	}

	public void setServiceList(ArrayList<CusContactWay> serviceList) {
		this.serviceList = serviceList;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	
}
