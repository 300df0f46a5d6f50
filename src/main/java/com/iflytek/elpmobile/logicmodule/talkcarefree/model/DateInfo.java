/*
 * Holds a date as text, which stays null until set.
 */
package com.iflytek.elpmobile.logicmodule.talkcarefree.model;

/**
 * 日期信息，文本形如 2013-05-01。
 */
public class DateInfo {

	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
