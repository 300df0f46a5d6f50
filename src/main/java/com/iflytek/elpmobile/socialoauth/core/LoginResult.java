/*
 * A finished login: its token, a cache key, and user info fetched through a listener.
 */
package com.iflytek.elpmobile.socialoauth.core;

/**
 * 登录成功后的结果：票证与用户信息
 */
public interface LoginResult {

	/** 缓存键（用户唯一标识） */
	String getCacheKey();

	void fetchUserInfo(LoginListener listener);

	LoginInfo getToken();

	UserInfo2 getUserInfo();
}
