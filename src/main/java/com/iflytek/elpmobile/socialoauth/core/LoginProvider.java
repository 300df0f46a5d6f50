/*
 * Base for per-platform login results. It wraps the given LoginInfo and uses its user id as the
 * cache key. Subclasses supply fetchUserInfo and getPlatform.
 */
package com.iflytek.elpmobile.socialoauth.core;

/**
 * 各平台登录结果的公共部分
 */
public abstract class LoginProvider implements LoginResult {

	protected LoginInfo loginInfo;
	public UserInfo2 userInfo;

	public LoginProvider(LoginInfo loginInfo) {
		this.loginInfo = loginInfo;
	}

	public abstract Platform getPlatform();

	@Override
	public String getCacheKey() {
		return loginInfo.getUserId();
	}

	@Override
	public LoginInfo getToken() {
		return loginInfo;
	}

	@Override
	public UserInfo2 getUserInfo() {
		return userInfo;
	}
}
