/*
 * Shows a translation of one news item in a web view. The constructor reads the "newsid" long
 * extra from the activity intent (0 when it is absent) and appends it to the service address.
 * onCreate shows the loading view, installs TranslateWebViewClient on the web view and then
 * configures it and starts loading.
 */
package com.iflytek.elpmobile.app.talkcarefree.learning;

import android.view.View;

import com.iflytek.elpmobile.app.talkcarefree.R;
import com.iflytek.elpmobile.app.talkcarefree.usercontrol.WebViewEx;
import com.iflytek.elpmobile.framework.ui.impl.BasePage;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;
import com.iflytek.elpmobile.logicmodule.learning.adapter.communicate.JSAdapterLog;
import com.iflytek.elpmobile.utils.ScreenUtils;

import ru.truba.touchgallery.GalleryWidget.LoadingView;

public class NewsTranslatePage extends BasePage {
	private WebViewEx webView = null;
	/**
	 * Width the web page is laid out for; the initial scale is the screen width divided by 480,
	 * times 100. For example, a 720 px screen gives 150.
	 */
	private final int designWidth = 480;
	private final String mimeType = "text/html";
	private final String encoding = "utf-8";
	private final String baseUrl = "file:///android_asset/";
	private String url = "http://service.example:8010/talkCarefree/top_news_translate.html?newsid=";
	LoadingView loading;
	private long newsId;

	protected NewsTranslatePage(BaseShellHolder shell) {
		super(shell);
		newsId = getActivity().getIntent().getLongExtra("newsid", 0);
		url = url + newsId;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		loading = (LoadingView) findView(R.id.loading);
		loading.addProgressView();
		loading.show();
		// 配置文本展示框
		webView = (WebViewEx) findView(R.id.webview);
		webView.setWebViewClient(new TranslateWebViewClient(this));
		configureWebView();
	}

	/**
	 * 配置WebView
	 */
	private void configureWebView() {
		// 配置WebView
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setInitialScale((int) (ScreenUtils.getScreenWidth() / (double) designWidth * 100));
		webView.setLongClickable(false);

		// The load starts only after onCreate has set the web view client, so that client receives
		// this load's page events.
		webView.loadUrl(url);
		// 配置日志输出
		JSAdapterLog.attachLog(webView);
	}

	@Override
	public void onClick(View v) {

	}
}
