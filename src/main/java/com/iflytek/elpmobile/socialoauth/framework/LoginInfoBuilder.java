/*
 * Builds a LoginInfo for one platform by setting fields one at a time on a single
 * MutableLoginInfo, then hands that object out through getLoginInfo.
 */
package com.iflytek.elpmobile.socialoauth.framework;

import com.iflytek.elpmobile.socialoauth.core.LoginInfo;
import com.iflytek.elpmobile.socialoauth.core.MutableLoginInfo;
import com.iflytek.elpmobile.socialoauth.core.Platform;

/**
 * 登录信息创建器
 */
public class LoginInfoBuilder {
	
	private MutableLoginInfo info;
	
	public LoginInfoBuilder(Platform platform) {
		info = new MutableLoginInfo(platform);
	}
	
	/**
	 * Returns the same instance that is being built, so setters called afterwards still change the
	 * object the caller already holds.
	 */
	public LoginInfo getLoginInfo() {
		return info;
	}
	
	/**
	 * 应用ID
	 */
	public void setAppId(String appId) {
		info.setAppId(appId);
	}

	/**
	 * 访问票证
	 */
	public void setAccessToken(String accessToken) {
		info.setAccessToken(accessToken);
	}
	
	/**
	 * 应用密钥
	 */
	public void setAppSecret(String appSecret) {
		info.setAppSecret(appSecret);
	}
	
	/**
	 * 昵称
	 */
	public void setNickName(String nickName) {
		info.setNickName(nickName);
	}
	
	/**
	 * 用户唯一标识
	 */
	public void setUserId(String userId) {
		info.setUserId(userId);
	}
	
	/**
	 * 过期时间
	 */
	public void setExpiresIn(String expiresIn) {
		info.setExpiresIn(expiresIn);
	}
	
}
