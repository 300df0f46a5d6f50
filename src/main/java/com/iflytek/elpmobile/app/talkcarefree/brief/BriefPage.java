/*
 * Inflates the brief layout into the container view group given at construction.
 */
package com.iflytek.elpmobile.app.talkcarefree.brief;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.iflytek.elpmobile.app.talkcarefree.R;

/**
 * 要闻简介页
 */
public class BriefPage {
	private final Context context;
	private final ViewGroup group;

	public BriefPage(Context context, ViewGroup group) {
		this.context = context;
		this.group = group;
	}

	/**
	 * 把简介布局加载到容器中
	 */
	public void show() {
		// Passing the group as root attaches the inflated views to it at once, so calling show
		// twice adds the layout twice.
		LayoutInflater.from(context).inflate(R.layout.news_topbrief_page, group);
	}
}
