/*
 * Learning page for playing top news, built only through newInstance with its presenter and news
 * type; clicks are ignored.
 */
package com.iflytek.elpmobile.app.talkcarefree.learning;

import android.view.View;

import com.iflytek.elpmobile.logicmodule.talkcarefree.model.NewsInfo.NewsType;

/**
 * 要闻播放页
 */
public class TopNewsPlayPage extends LearningPage {
	private final NewsType newsType;

	private TopNewsPlayPage(TopNewsPage presenter, NewsType newsType) {
		super(presenter);
		this.newsType = newsType;
	}

	/**
	 * Static factory, since the constructor is private.
	 */
	public static TopNewsPlayPage newInstance(TopNewsPage presenter,
			NewsType newsType) {
		return new TopNewsPlayPage(presenter, newsType);
	}

	@Override
	public void onClick(View v) {
	}
}
