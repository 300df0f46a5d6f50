/*
 * Holds a third-party user's name, email and head image as plain strings; each getter returns null
 * until its setter has run.
 */
package com.iflytek.elpmobile.socialoauth.core;

/**
 * 第三方平台的用户信息
 */
public class UserInfo2 {

	private String name;
	private String email;
	private String headImage;

	public void setName(String name) {
		this.name = name;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}

	public String getHeadImage() {
		return headImage;
	}
}
