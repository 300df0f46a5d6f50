/*
 * Shell holder that inflates its layoutId layout into a container of the shell, makes that the
 * root view and then builds its pages; a factory picks the subclass by news type. setContainerId
 * and layoutId must be set before init.
 */
package com.iflytek.elpmobile.app.talkcarefree.learning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.elpmobile.framework.ui.impl.BaseShell;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.NewsInfo;

/**
 * 学习页面容器：把layoutId布局加载到外壳的容器中
 */
public abstract class LearningPresenter extends BaseShellHolder {
	BaseShell shell;
	protected int layoutId;
	private int containerId;

	public LearningPresenter(BaseShell shell) {
		super(shell);
		this.shell = shell;
	}

	/**
	 * 按新闻类型创建页面容器
	 */
	public static LearningPresenter create(BaseShell shell, View view,
			NewsInfo.NewsType type) {
		// Only TopNews is handled; any other type returns null, so callers must check the result.
		if (type == NewsInfo.NewsType.TopNews) {
			return new TopNewsPage(shell);
		}
		return null;
	}

	public void setContainerId(int containerId) {
		this.containerId = containerId;
	}

	/**
	 * 加载布局并设为根视图，然后初始化页面
	 */
	public void init() {
		ViewGroup container = (ViewGroup) shell.findViewById(containerId);
		// The container is passed only for layout parameters, with attach false, so the view is
		// added explicitly on the next line.
		View view = LayoutInflater.from(shell).inflate(layoutId, container,
				false);
		container.addView(view);
		setRootView(view);
		initPages();
	}

	protected abstract String getTitle();

	/**
	 * Routes events through onEvent, which by default reports them as unhandled.
	 */
	public boolean handleEvent(Context context, int eventType, Object param) {
		return onEvent(context, eventType, param);
	}

	protected boolean onEvent(Context context, int eventType, Object param) {
		return false;
	}
}
