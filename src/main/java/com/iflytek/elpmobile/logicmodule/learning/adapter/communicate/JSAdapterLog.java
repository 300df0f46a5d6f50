/*
 * Sets a WebChromeClient on the web view that writes each console message to the debug log with
 * its source and line.
 */
package com.iflytek.elpmobile.logicmodule.learning.adapter.communicate;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把网页的 console 输出写到日志。
 */
public class JSAdapterLog {

	private static final String TAG = "JSAdapterLog";

	public static void attachLog(WebView webView) {
		// This replaces any chrome client set earlier on the view.
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onConsoleMessage(ConsoleMessage message) {
				Log.d(TAG, message.message() + " (" + message.sourceId() + ":" + message.lineNumber() + ")");
				// Returning true marks the message as handled.
				return true;
			}
		});
	}
}
