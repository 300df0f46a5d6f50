/*
 * Lists the two third-party login platforms, Tencent and Sina.
 */
package com.iflytek.elpmobile.socialoauth.core;

/**
 * 第三方登录平台
 */
public enum Platform {
	Tencent, Sina
}
