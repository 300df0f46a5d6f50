/*
 * On tab selection, colours the title of the selected tab in a fixed highlight colour and every
 * other tab title black.
 */
package com.iflytek.elpmobile.app.talkcarefree.learning;

import android.graphics.Color;
import android.widget.TextView;

import ru.truba.touchgallery.GalleryWidget.TabSelectedListener;

/**
 * 选中的tab标题显示为高亮色，其余为黑色
 */
class OnTabItemSelectedListener implements TabSelectedListener {
	final NewsTabController controller;

	OnTabItemSelectedListener(NewsTabController controller) {
		this.controller = controller;
	}

	@Override
	public void onTabSelected(int position) {
		for (int i = 0; i < controller.tabViews.length; i++) {
			// Each tab view must hold a TextView with id 1, or the cast or setTextColor fails.
			TextView tabView = (TextView) controller.tabViews[i].findViewById(1);
			if (i == position) {
				tabView.setTextColor(Color.parseColor("#1abc9c"));
			} else {
				tabView.setTextColor(Color.BLACK);
			}
		}
	}
}
