/*
 * Carries two platform-specific URL strings, IOS and Android, with getters, setters and a toString
 * for logging.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

public class AppUrlInfo {

	
	private String IOS;
	private String Android;
	
	/**
	 * Both fields stay null until set; toString then prints them inside quotes, e.g. IOS='null'.
	 */
	public AppUrlInfo() {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
	}

	public String getAndroid() {
		return Android;
	}

	public String getIOS() {
		return IOS;
	}

	public void setAndroid(String android) {
		Android = android;
	}

	public void setIOS(String iOS) {
		IOS = iOS;
	}

	@Override
	public String toString() {
		return "AppUrlInfo{" +
				"IOS='" + IOS + '\'' +
				", Android='" + Android + '\'' +
				'}';
	}
}
