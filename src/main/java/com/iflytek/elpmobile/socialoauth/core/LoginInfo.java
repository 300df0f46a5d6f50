package com.iflytek.elpmobile.socialoauth.core;

/**
 * 登录信息
 */
public interface LoginInfo {

	/** 应用ID */
	String getAppId();

	/** 应用密钥 */
	String getAppSecret();

	/** 访问票证 */
	String getAccessToken();

	/** 用户唯一标识 */
	String getUserId();

	/** 过期时间 */
	String getExpiresIn();

	/** 昵称 */
	String getNickName();

	/** 平台 */
	Platform getPlatform();
}
