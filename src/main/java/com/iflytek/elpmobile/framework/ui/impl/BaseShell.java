/*
 * Activity base that registers with the page router for its lifetime, builds its shell, lets its
 * holder create pages, and passes any router event in the launching intent to handleEvent. Resume
 * and pause are forwarded to the holder as enter and leave, and resume marks this class as the
 * router's current page.
 */
package com.iflytek.elpmobile.framework.ui.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.iflytek.elpmobile.framework.ui.entity.PageRouter;
import com.iflytek.elpmobile.framework.ui.entity.ViewLoader;

/**
 * 外壳基类：一个Activity承载一个页面容器(BaseShellHolder)
 */
public abstract class BaseShell extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageRouter.getInstance().attach(this);
		// The holder is read only after initShell, and the event is delivered only after the pages
		// exist, so handleEvent can use them.
		initShell();
		BaseShellHolder holder = getShellHolder();
		if (holder != null) {
			holder.initPages();
		}
		deliverEvent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in line with the newest intent.
		setIntent(intent);
		deliverEvent(intent);
	}

	private void deliverEvent(Intent intent) {
		// Intents without the event id, such as those from openPage, deliver nothing.
		if (intent != null && intent.hasExtra(PageRouter.EXTRA_EVENT_ID)) {
			handleEvent(this, intent.getIntExtra(PageRouter.EXTRA_EVENT_ID, 0),
					intent.getSerializableExtra(PageRouter.EXTRA_EVENT_PARAM));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (getShellHolder() != null) {
			getShellHolder().onEnter();
		}
		PageRouter.getInstance().setCurrentPage(getClass());
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (getShellHolder() != null) {
			getShellHolder().onLeave();
		}
	}

	@Override
	protected void onDestroy() {
		BaseShellHolder holder = getShellHolder();
		if (holder != null && holder.getCurrentPage() != null) {
			holder.getCurrentPage().onDestroy();
		}
		// Detached before super so the router no longer finds this shell.
		PageRouter.getInstance().detach(this);
		super.onDestroy();
	}

	/**
	 * 加载布局并设为内容视图
	 */
	public View inflateContentView(boolean noTitle, int layoutId) {
		if (noTitle) {
			// Must run before setContentView, or the platform rejects the window feature.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		View view = ViewLoader.inflate(this, layoutId);
		setContentView(view);
		return view;
	}

	public Activity getActivity() {
		return this;
	}

	public abstract void initShell();

	public abstract boolean handleEvent(Context context, int eventId, Object eventParam);

	public abstract BaseShellHolder getShellHolder();
}
