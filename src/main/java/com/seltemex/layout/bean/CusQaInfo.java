/*
 * Holds one question and answer pair plus an expanded flag that a caller toggles through
 * setExpand.
 */
package com.seltemex.layout.bean;

import com.ylwl.fixpatch.AntilazyLoad;

/**
 * 联系客服里的常见问题解答信息
 */
public class CusQaInfo {
	
	private String question;
	private String answer;
	private boolean isExpand;
	
	public CusQaInfo() {
		if (Boolean.FALSE) {
			System.out.println(AntilazyLoad.class);
		}
		// Explicitly false, matching the boolean default, so a new entry starts not expanded.
		isExpand = false;
	}

	public String getAnswer() {
		return answer;
	}

	public String getQuestion() {
		return question;
	}

	public boolean isExpand() {
		return isExpand;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setExpand(boolean isExpand) {
		this.isExpand = isExpand;
	}

	public void setQuestion(String question) {
		this.question = question;
	}
	
	

}
