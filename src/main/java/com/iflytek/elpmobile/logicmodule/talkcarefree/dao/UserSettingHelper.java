/*
 * SQLite helper for a one-table key/value settings database opened with the application context;
 * getAll reads every row into a map.
 */
package com.iflytek.elpmobile.logicmodule.talkcarefree.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.iflytek.elpmobile.app.talkcarefree.TalkCareApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户设置数据库：一张 key/value 表。
 */
public class UserSettingHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "user_setting.db";
	private static final String TABLE = "user_setting";

	public UserSettingHelper() {
		super(TalkCareApplication.getAppContext(), DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// key is the primary key, so each key has at most one row.
		db.execSQL("CREATE TABLE " + TABLE + " (key TEXT PRIMARY KEY, value TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * All settings, key to value.
	 */
	public Map<String, String> getAll() {
		Map<String, String> settings = new HashMap<String, String>();
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] { "key", "value" }, null, null, null, null, null);
		// Null values in the table end up as null map entries.
		while (cursor.moveToNext())
			settings.put(cursor.getString(0), cursor.getString(1));
		cursor.close();
		return settings;
	}
}
