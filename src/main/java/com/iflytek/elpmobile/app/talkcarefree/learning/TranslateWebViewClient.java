/*
 * Web view client that hides the translate page's loading indicator once a page finishes loading.
 */
package com.iflytek.elpmobile.app.talkcarefree.learning;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面加载完成后隐藏加载提示
 */
class TranslateWebViewClient extends WebViewClient {
	final NewsTranslatePage page;

	TranslateWebViewClient(NewsTranslatePage page) {
		this.page = page;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// The default handling runs before the indicator is hidden.
		super.onPageFinished(view, url);
		page.loading.hide();
	}
}
