/*
 * Builds a vertical list of tappable news titles for one news group and opens the learning screen
 * for the tapped item. A caller must give the group through setNewsGroup before calling loadView,
 * which reads it without a null check. clearView empties the rows. Each row carries its news id as
 * a tag; onClick reads the id back and sends it, together with the TopNews type, as intent extras.
 */
package com.iflytek.elpmobile.logicmodule.talkcarefree.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.elpmobile.app.talkcarefree.learning.ShellTalkLearning;
import com.iflytek.elpmobile.logicmodule.talkcarefree.diector.NewsGroup;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.DateInfo;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.NewsInfo;

/**
 * 一天的资讯列表：每条资讯一行标题，点击进入学习页。
 */
public class MainNewsLayout extends LinearLayout implements View.OnClickListener {

	private DateInfo dateInfo = null;
	private NewsGroup newsGroup = null;

	public MainNewsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setDateInfo(DateInfo dateInfo) {
		this.dateInfo = dateInfo;
	}

	public void setNewsGroup(NewsGroup newsGroup) {
		this.newsGroup = newsGroup;
	}

	/**
	 * Adds one row per news of the group; the row's tag is the news id.
	 */
	public void loadView() {
		// Rows are appended, so calling loadView twice without clearView in between shows each
		// title twice.
		for (NewsInfo news : newsGroup.getNewsList()) {
			TextView row = new TextView(getContext());
			row.setText(news.getTitle());
			row.setPadding(16, 16, 16, 16);
			// The long is autoboxed to a Long, and the cast in onClick depends on that.
			row.setTag(news.getNewsId());
			row.setOnClickListener(this);
			addView(row);
		}
	}

	public void clearView() {
		removeAllViews();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(getContext(), ShellTalkLearning.class);
		intent.putExtra("newstype", NewsInfo.NewsType.TopNews);
		intent.putExtra("newsid", (Long) v.getTag());
		getContext().startActivity(intent);
	}
}
