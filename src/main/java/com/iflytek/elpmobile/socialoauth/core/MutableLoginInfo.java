/*
 * A LoginInfo whose fields are filled in by setters after construction; the constructor fixes only
 * the platform. Each other getter returns null until its setter has run, and setters overwrite
 * earlier values without checks.
 */
package com.iflytek.elpmobile.socialoauth.core;

/**
 * 可设置的登录信息
 */
public class MutableLoginInfo implements LoginInfo {

	/**
	 * Final, so getPlatform answers the same platform for the object's whole life.
	 */
	private final Platform platform;
	private String appId;
	private String appSecret;
	private String accessToken;
	private String userId;
	/**
	 * Kept as the string it was given; nothing here parses it into a duration.
	 */
	private String expiresIn;
	private String nickName;

	public MutableLoginInfo(Platform platform) {
		this.platform = platform;
	}

	@Override
	public String getAppId() {
		return appId;
	}

	@Override
	public String getAppSecret() {
		return appSecret;
	}

	@Override
	public String getAccessToken() {
		return accessToken;
	}

	@Override
	public String getUserId() {
		return userId;
	}

	@Override
	public String getExpiresIn() {
		return expiresIn;
	}

	@Override
	public String getNickName() {
		return nickName;
	}

	@Override
	public Platform getPlatform() {
		return platform;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}
}
