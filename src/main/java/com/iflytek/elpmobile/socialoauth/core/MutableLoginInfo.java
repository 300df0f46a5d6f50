package com.iflytek.elpmobile.socialoauth.core;

/**
 * 可设置的登录信息
 */
public class MutableLoginInfo implements LoginInfo {

	private final Platform platform;
	private String appId;
	private String appSecret;
	private String accessToken;
	private String userId;
	private String expiresIn;
	private String nickName;

	public MutableLoginInfo(Platform platform) {
		this.platform = platform;
	}

	@Override
	public String a() {
		return appId;
	}

	@Override
	public String b() {
		return appSecret;
	}

	@Override
	public String c() {
		return accessToken;
	}

	@Override
	public String d() {
		return userId;
	}

	@Override
	public String e() {
		return expiresIn;
	}

	@Override
	public String f() {
		return nickName;
	}

	@Override
	public Platform g() {
		return platform;
	}

	public void a(String appId) {
		this.appId = appId;
	}

	public void b(String accessToken) {
		this.accessToken = accessToken;
	}

	public void c(String appSecret) {
		this.appSecret = appSecret;
	}

	public void d(String userId) {
		this.userId = userId;
	}

	public void e(String nickName) {
		this.nickName = nickName;
	}

	public void f(String expiresIn) {
		this.expiresIn = expiresIn;
	}
}
