package com.iflytek.elpmobile.utils;

import com.iflytek.elpmobile.utils.system.SystemInfo;

/**
 * 屏幕尺寸。
 */
public class ScreenUtils {

	/**
	 * The width in pixels stored by SystemInfo.init, 0 before it runs.
	 */
	public static int getScreenWidth() {
		return SystemInfo.getScreenWidth();
	}
}
