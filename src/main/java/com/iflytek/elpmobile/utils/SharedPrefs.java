/*
 * Static access to the app's default SharedPreferences, looked up through the application context
 * on each call. Writes use commit, which saves synchronously before returning, so a read made
 * right after a write sees the written value.
 */
package com.iflytek.elpmobile.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.iflytek.elpmobile.app.talkcarefree.TalkCareApplication;

/**
 * 应用默认 SharedPreferences 的读写。
 */
public class SharedPrefs {

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(TalkCareApplication.getAppContext());
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return prefs().getBoolean(key, defValue);
	}

	public static void putBoolean(String key, boolean value) {
		prefs().edit().putBoolean(key, value).commit();
	}

	public static void put(String key, String value) {
		prefs().edit().putString(key, value).commit();
	}

	public static void put(String key, int value) {
		prefs().edit().putInt(key, value).commit();
	}
}
