package com.iflytek.elpmobile.utils;

/**
 * 字符串工具。
 */
public class TextUtil {

	/**
	 * True when both are null or equal.
	 */
	public static boolean isEqual(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	public static boolean isEmpty(CharSequence s) {
		return s == null || s.length() == 0;
	}
}
