/*
 * Holds a shell and the root view its pages are looked up in, and places pages into containers of
 * that view.
 */
package com.iflytek.elpmobile.framework.ui.impl;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.elpmobile.framework.ui.entity.ViewLoader;

/**
 * 页面容器：持有外壳的根视图，并把页面放进其中的容器
 */
public abstract class BaseShellHolder {

	private final BaseShell shell;
	private View rootView;

	public BaseShellHolder(BaseShell shell) {
		this.shell = shell;
	}

	public void setRootView(View view) {
		rootView = view;
	}

	public View findView(int id) {
		// setRootView must be called first; until then rootView is null.
		return rootView.findViewById(id);
	}

	public Context getContext() {
		return shell;
	}

	public Resources getResources() {
		return shell.getResources();
	}

	/**
	 * 页面视图为容器中加载的layoutId布局；layoutId为0时即容器本身
	 */
	public void addPage(BasePage page, int containerId) {
		ViewGroup container = (ViewGroup) findView(containerId);
		View view = container;
		// With layoutId 0 the container itself becomes the page's view; otherwise a fresh
		// inflation is appended to it. Either way setContentView then runs the page's onCreate.
		if (page.layoutId != 0) {
			view = ViewLoader.inflate(shell, page.layoutId);
			container.addView(view);
		}
		page.setContentView(view);
	}

	public abstract void initPages();

	public BasePage getCurrentPage() {
		return null;
	}

	protected void onEnter() {
	}

	protected void onLeave() {
	}
}
