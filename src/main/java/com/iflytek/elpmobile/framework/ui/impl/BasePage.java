/*
 * Base for pages bound to a shell holder: setting the content view calls onCreate, and view
 * lookups and click binding go through that view while context and resources come from the holder.
 */
package com.iflytek.elpmobile.framework.ui.impl;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * 页面基类：视图设置后调用onCreate
 */
public abstract class BasePage implements View.OnClickListener {

	protected BaseShellHolder shellHolder;
	protected int layoutId;
	private View contentView;

	public BasePage(BaseShellHolder shellHolder) {
		this(shellHolder, 0);
	}

	public BasePage(BaseShellHolder shellHolder, int layoutId) {
		this.shellHolder = shellHolder;
		this.layoutId = layoutId;
	}

	public void onCreate() {
	}

	public void onDestroy() {
	}

	/**
	 * findView and bindClick need this first; before it the content view is null.
	 */
	public void setContentView(View view) {
		contentView = view;
		onCreate();
	}

	public View getContentView() {
		return contentView;
	}

	public View findView(int id) {
		return contentView.findViewById(id);
	}

	public void bindClick(int id) {
		findView(id).setOnClickListener(this);
	}

	/**
	 * The cast needs the holder's context to be an Activity.
	 */
	public Activity getActivity() {
		return (Activity) shellHolder.getContext();
	}

	public Context getContext() {
		return shellHolder.getContext();
	}

	public Resources getResources() {
		return shellHolder.getResources();
	}
}
