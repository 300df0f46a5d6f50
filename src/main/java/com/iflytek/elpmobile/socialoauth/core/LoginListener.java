/*
 * Reports a login outcome: cancellation, failure with a code and a message, or success.
 */
package com.iflytek.elpmobile.socialoauth.core;

/**
 * 第三方登录结果回调
 */
public interface LoginListener {

	void onCancel();

	void onFail(int code, String message);

	void onSuccess(Object result);
}
