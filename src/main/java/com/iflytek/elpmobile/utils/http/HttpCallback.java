/*
 * Receives a request's text on success, or a content type, error number and description on
 * failure.
 */
package com.iflytek.elpmobile.utils.http;

/**
 * 网络请求结果回调
 */
public interface HttpCallback {

    void onFailure(String contentType, int errno, String desc);

    void onSuccess(String content);
}
