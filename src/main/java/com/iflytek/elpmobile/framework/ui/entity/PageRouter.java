/*
 * Maps page ids to shell activity classes and tracks live shells in the order they attach.
 * navigate brings a live shell of the target class to the front and hands it the event directly,
 * or starts a new one with the event in intent extras for the shell to read on creation. sendEvent
 * targets the class last marked current. Page ids must be registered before use, or calls do
 * nothing.
 */
package com.iflytek.elpmobile.framework.ui.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.iflytek.elpmobile.framework.ui.impl.BaseShell;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 页面路由：页面id对应的外壳，以及存活外壳之间的事件传递
 */
public class PageRouter {

	public static final String EXTRA_EVENT_ID = "router_event_id";
	public static final String EXTRA_EVENT_PARAM = "router_event_param";

	private static PageRouter instance;

	private final HashMap<Integer, Class> pages = new HashMap<Integer, Class>();
	/**
	 * Ordered oldest first, so searches run from the end to find the newest.
	 */
	private final List<BaseShell> shells = new ArrayList<BaseShell>();
	private Class currentPage;

	public static synchronized PageRouter getInstance() {
		if (instance == null) {
			instance = new PageRouter();
		}
		return instance;
	}

	public void register(int pageId, Class shellClass) {
		pages.put(pageId, shellClass);
	}

	public void attach(BaseShell shell) {
		shells.add(shell);
	}

	public void detach(BaseShell shell) {
		shells.remove(shell);
	}

	public void setCurrentPage(Class page) {
		currentPage = page;
	}

	/**
	 * Returns the newest live shell of exactly that class, skipping finishing ones; subclasses do
	 * not match.
	 */
	private BaseShell findShell(Class shellClass) {
		for (int i = shells.size() - 1; i >= 0; i--) {
			if (shells.get(i).getClass() == shellClass && !shells.get(i).isFinishing()) {
				return shells.get(i);
			}
		}
		return null;
	}

	private Intent createIntent(Context context, Class shellClass) {
		Intent intent = new Intent(context, shellClass);
		// Starting an activity from a non-activity context needs the new task flag.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		return intent;
	}

	/**
	 * 打开页面id对应的外壳
	 */
	public void openPage(Context context, int pageId, Object param) {
		Class shellClass = pages.get(pageId);
		if (shellClass != null) {
			context.startActivity(createIntent(context, shellClass));
		}
	}

	/**
	 * 打开页面id对应的外壳并把事件交给它；已存活的外壳被带到最前
	 */
	public void navigate(Context context, int pageId, Object param) {
		Class shellClass = pages.get(pageId);
		if (shellClass == null) {
			return;
		}
		Intent intent = createIntent(context, shellClass);
		BaseShell shell = findShell(shellClass);
		if (shell != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Finishes every shell above the target, newest first; the loop stops at the target,
			// which findShell found in this list.
			for (int i = shells.size() - 1; shells.get(i) != shell; i--) {
				shells.get(i).finish();
			}
			context.startActivity(intent);
			shell.handleEvent(context, pageId, param);
		} else {
			intent.putExtra(EXTRA_EVENT_ID, pageId);
			// The param must be Serializable or null, or this cast throws.
			intent.putExtra(EXTRA_EVENT_PARAM, (Serializable) param);
			context.startActivity(intent);
		}
	}

	/**
	 * 把事件交给当前外壳
	 */
	public void sendEvent(Context context, int eventId, Object param) {
		// currentPage is set on resume; while it is null no shell matches and the event is
		// dropped.
		BaseShell shell = findShell(currentPage);
		if (shell != null) {
			shell.handleEvent(context, eventId, param);
		}
	}

	/**
	 * 关闭除keep之外的所有外壳；keep为null时全部关闭
	 */
	public void clearStack(Class keep) {
		// Iterates a copy so the list can change while shells finish.
		for (BaseShell shell : new ArrayList<BaseShell>(shells)) {
			if (shell.getClass() != keep) {
				shell.finish();
			}
		}
	}
}
