/*
 * WebView subclass that only adds the code and XML-inflation constructors, passing them straight
 * to WebView.
 */
package com.iflytek.elpmobile.app.talkcarefree.usercontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WebViewEx extends WebView {

	public WebViewEx(Context context) {
		super(context);
	}

	public WebViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
