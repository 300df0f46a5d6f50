/*
 * Turns an async-http response into JSON and routes it. The raw text goes to the dispatcher first,
 * then the parsed object or array goes to the parse callback. Text that is not a JSON object or
 * array is sent to the dispatcher as a failure, as are transport errors, along with the response
 * Content-Type and status code. The url is used only in log lines.
 */
package com.iflytek.elpmobile.utils.http;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.nio.charset.Charset;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 解析响应为JSON，结果经分发器和解析回调送出
 */
public class ResponseHandler extends AsyncHttpResponseHandler {

    private static final String TAG = "ResponseHandler";

    private final String url;
    private final ResponseDispatcher dispatcher;
    private ParseCallback callback;

    public ResponseHandler(String url, ResponseDispatcher dispatcher) {
        this.url = url;
        this.dispatcher = dispatcher;
    }

    public void setCallback(ParseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A null body reads as "", which the tokener rejects, so it ends up as a failure.
        String content = responseBody == null ? "" : new String(responseBody, Charset.forName(getCharset()));
        Object json;
        try {
            // nextValue reads only the first value. A bare string or number parses but falls to
            // the failure branch, and trailing text after an object, as in "{}x", is ignored.
            json = new JSONTokener(content).nextValue();
        } catch (JSONException e) {
            json = null;
        }

        if (json instanceof JSONObject) {
            // The dispatcher hears of success before the parse callback runs, and setCallback must
            // have been called before a JSON response arrives.
            dispatcher.onSuccess(content);
            callback.onParseObject(this, (JSONObject) json);
        } else if (json instanceof JSONArray) {
            dispatcher.onSuccess(content);
            callback.onParseArray(this, (JSONArray) json);
        } else {
            Log.w(TAG, "not JSON: " + url);
            dispatcher.onFailure(getContentType(headers), statusCode, "not JSON: " + content);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Log.w(TAG, "request failed: " + url, error);
        dispatcher.onFailure(getContentType(headers), statusCode, error.getMessage());
    }

    private static String getContentType(Header[] headers) {
        // Header names compare case-insensitively; the result is null when headers are null or
        // carry no Content-Type.
        if (headers != null) {
            for (Header header : headers) {
                if ("Content-Type".equalsIgnoreCase(header.getName())) {
                    return header.getValue();
                }
            }
        }
        return null;
    }
}
