/*
 * Singleton that fetches a day's news list over HTTP, parses the JSON into a NewsGroup cached by
 * date, and reports the outcome to a RequestHandler by message. queryNewsList reads that cache, so
 * it returns null until a load for the date succeeds. Settings are read from the settings database
 * into a map.
 */
package com.iflytek.elpmobile.logicmodule.talkcarefree.diector;

import android.os.Bundle;
import android.os.Message;

import com.iflytek.elpmobile.logicmodule.talkcarefree.dao.UserSettingHelper;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.NewsInfo;
import com.iflytek.elpmobile.utils.request.RequestHandler;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 资讯数据的入口：按日期加载并缓存资讯列表，读取用户设置。
 */
public class Diector {

	private static final String NEWS_LIST_URL = "http://service.example:8010/talkCarefree/top_news_list?date=";

	private static Diector instance = null;

	private AsyncHttpClient client = new AsyncHttpClient();
	/**
	 * Keyed by the date string exactly as passed to loadNewsList.
	 */
	private Map<String, NewsGroup> newsGroups = new HashMap<String, NewsGroup>();
	private Map<String, String> settings = new HashMap<String, String>();

	public static synchronized Diector getInstance() {
		if (instance == null)
			instance = new Diector();
		return instance;
	}

	/**
	 * Loads the day's list from the server; the handler then gets RequestHandler.MSG_SUCCESS with
	 * the date, or RequestHandler.MSG_FAILURE (errno is the HTTP status, or -1 for a bad body).
	 */
	public void loadNewsList(final String date, final RequestHandler handler) {
		// The date is appended to the query string without encoding.
		client.get(NEWS_LIST_URL + date, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseBody) {
				try {
					NewsGroup group = new NewsGroup();
					// The body must be an object with a news array whose items have a numeric
					// newsid and a string title; any missing key fails the whole list.
					JSONArray news = new JSONObject(responseBody).getJSONArray("news");
					for (int i = 0; i < news.length(); i++) {
						JSONObject item = news.getJSONObject(i);
						group.getNewsList().add(new NewsInfo(item.getLong("newsid"), item.getString("title")));
					}
					// Cached only when every item parsed, replacing an earlier list for that date.
					newsGroups.put(date, group);
					handler.obtainMessage(RequestHandler.MSG_SUCCESS, date).sendToTarget();
				} catch (JSONException e) {
					sendFailure(handler, e.getMessage(), -1, date);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
				sendFailure(handler, String.valueOf(error), statusCode, date);
			}
		});
	}

	private static void sendFailure(RequestHandler handler, String err, int errno, String param) {
		// The status goes in arg1, with KEY_ERROR and KEY_PARAM in the data bundle; a 404 reply,
		// for example, gives arg1 404 and the date as param.
		Message msg = handler.obtainMessage(RequestHandler.MSG_FAILURE, errno, 0);
		Bundle data = new Bundle();
		data.putString(RequestHandler.KEY_ERROR, err);
		data.putString(RequestHandler.KEY_PARAM, param);
		msg.setData(data);
		msg.sendToTarget();
	}

	/**
	 * The list loaded for that date, or null.
	 */
	public NewsGroup queryNewsList(String date) {
		return newsGroups.get(date);
	}

	public void loadDataFromDB() {
		UserSettingHelper helper = new UserSettingHelper();
		// Replaces the whole map, so a later call rereads all rows.
		settings = helper.getAll();
		helper.close();
	}
}
