/*
 * Receives a response already parsed as a JSON array or object, together with the handler that
 * parsed it.
 */
package com.iflytek.elpmobile.utils.http;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 响应JSON解析结果回调
 */
public interface ParseCallback {

    void onParseArray(AsyncHttpResponseHandler handler, JSONArray array);

    void onParseObject(AsyncHttpResponseHandler handler, JSONObject object);
}
