/*
 * Receives a request's result text, or an error, an error number and a parameter.
 */
package com.iflytek.elpmobile.utils.request;

/**
 * 请求结果的监听器。
 */
public interface RequestListener {

	void onFailure(String err, int errno, String param);

	void onSuccess(String param);
}
