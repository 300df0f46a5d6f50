/*
 * Holds one news item as an id and title fixed at construction; NewsType has one value, TopNews.
 */
package com.iflytek.elpmobile.logicmodule.talkcarefree.model;

/**
 * 一条资讯。
 */
public class NewsInfo {

	public enum NewsType {
		TopNews
	}

	private long newsId;
	private String title;

	public NewsInfo(long newsId, String title) {
		this.newsId = newsId;
		this.title = title;
	}

	public long getNewsId() {
		return newsId;
	}

	public String getTitle() {
		return title;
	}
}
