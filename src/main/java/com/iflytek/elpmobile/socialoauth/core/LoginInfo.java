package com.iflytek.elpmobile.socialoauth.core;

/**
 * 登录信息
 */
public interface LoginInfo {

	/** 应用ID */
	String a();

	/** 应用密钥 */
	String b();

	/** 访问票证 */
	String c();

	/** 用户唯一标识 */
	String d();

	/** 过期时间 */
	String e();

	/** 昵称 */
	String f();

	/** 平台 */
	Platform g();
}
