/*
 * Forwards each success or failure unchanged to the callback given through setCallback. That
 * callback must be set before any result arrives, since neither method checks for null.
 */
package com.iflytek.elpmobile.utils.http;

import com.loopj.android.http.AsyncHttpClient;

/**
 * 把请求结果转交给回调
 */
public class ResponseDispatcher implements HttpCallback {

    private AsyncHttpClient client;
    private HttpCallback callback;

    public void setClient(AsyncHttpClient client) {
        this.client = client;
    }

    public void setCallback(HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(String contentType, int errno, String desc) {
        callback.onFailure(contentType, errno, desc);
    }

    @Override
    public void onSuccess(String content) {
        callback.onSuccess(content);
    }
}
