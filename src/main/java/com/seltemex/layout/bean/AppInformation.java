/*
 * Holds three text fields of app information, each read and written through plain getters and
 * setters.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

public class AppInformation {
	
	private String introduction;
	private String souceid;
	private String other;
	
	public AppInformation() {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		// All three fields start as empty strings rather than null, so getters return "" until a
		// setter runs; a setter can still store null.
		introduction = "";
		souceid = "";
		other = "";
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getOther() {
		return other;
	}

	public String getSouceid() {
		return souceid;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public void setSouceid(String souceid) {
		this.souceid = souceid;
	}
	
	

}
