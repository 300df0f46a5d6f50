/*
 * Caches the screen width in pixels once init runs with a context; until then getScreenWidth
 * returns 0.
 */
package com.iflytek.elpmobile.utils.system;

import android.content.Context;

/**
 * 系统信息：启动时记下屏幕宽度。
 */
public class SystemInfo {

	private static int screenWidth = 0;

	public static void init(Context context) {
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}
}
