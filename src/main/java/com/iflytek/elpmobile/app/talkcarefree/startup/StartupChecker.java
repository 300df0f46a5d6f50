/*
 * Reads whether the study plan was started from a shared preference flag and, when it was not,
 * opens the plan list page through the router.
 */
package com.iflytek.elpmobile.app.talkcarefree.startup;

import android.content.Context;

import com.iflytek.elpmobile.framework.ui.entity.PageRouter;
import com.iflytek.elpmobile.utils.SharedPrefs;

/**
 * 启动检查：学习计划未启动时打开计划列表
 */
public class StartupChecker {

	private static StartupChecker instance;

	public static synchronized StartupChecker getInstance() {
		if (instance == null) {
			instance = new StartupChecker();
		}
		return instance;
	}

	/**
	 * 学习计划是否已启动
	 */
	public boolean isReady(Context context) {
		// A flag that was never saved counts as not started.
		return SharedPrefs.getBoolean("app_start_plan", false);
	}

	/**
	 * 计划未启动且showPlan为true时打开计划列表(2003)
	 */
	public void prepare(Context context, boolean showPlan) {
		// Nothing happens for a null context, for showPlan false, or once the flag is set.
		if (context != null && showPlan && !isReady(context)) {
			PageRouter.getInstance().openPage(context, 2003, null);
		}
	}
}
