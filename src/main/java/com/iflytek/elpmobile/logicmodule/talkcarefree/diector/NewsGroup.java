/*
 * Holds one day's news items in a list that callers fill and read directly through the getter.
 */
package com.iflytek.elpmobile.logicmodule.talkcarefree.diector;

import com.iflytek.elpmobile.logicmodule.talkcarefree.model.NewsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一天的资讯列表。
 */
public class NewsGroup {

	private List<NewsInfo> newsList = new ArrayList<NewsInfo>();

	public List<NewsInfo> getNewsList() {
		return newsList;
	}
}
