/*
 * Builds the three tabs of the top-news gallery and creates each tab's page content when the
 * gallery asks for it. bindGallery finds the TabGalleryWidget through the owning TopNewsPage and
 * stores it back in owner.tabGallery. It then gives the widget the tab header views, equal weights
 * and three layout ids, builds it, and adds a selection listener. The gallery then calls
 * onCreatePage with a layout id as the index. The play and translate page objects are kept in the
 * owner's fields and reused; the brief page is made anew on each call.
 */
package com.iflytek.elpmobile.app.talkcarefree.learning;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.elpmobile.app.talkcarefree.R;
import com.iflytek.elpmobile.app.talkcarefree.brief.BriefPage;
import com.iflytek.elpmobile.framework.ui.entity.ViewLoader;

import java.lang.ref.WeakReference;

import ru.truba.touchgallery.GalleryWidget.TabGalleryWidget;
import ru.truba.touchgallery.GalleryWidget.TabPageListener;

/**
 * 对Tab页进行的显示和事件等控制
 * 
 */

class NewsTabController implements TabPageListener {
	/**
	 * Wrapper layouts from the latest createTabViews call, indexed by tab position.
	 */
	View[] tabViews;
	final TopNewsPage owner;
	/**
	 * Weak reference to the presenter passed to the page constructors; TopNewsPage passes itself
	 * both as this and as owner.
	 */
	private WeakReference<TopNewsPage> ownerRef;

	/**
	 * The weights and layouts arrays each hold three entries, matching tabCount; the layout ids
	 * also serve as the page indices that onCreatePage switches on.
	 */
	private float[] tabWeights = { 1.0f, 1.0f, 1.0f };
	private int[] tabLayouts = new int[] { R.layout.news_top_playpage,
			R.layout.news_translate_layout, R.layout.news_topbrief_page, };
	private final int tabCount = 3;

	/**
	 * 构造
	 */
	public NewsTabController(TopNewsPage page, TopNewsPage presenter) {
		owner = page;
		ownerRef = new WeakReference<TopNewsPage>(presenter);
	}

	/**
	 * Maps positions 0 to 2 to a title string resource; any other position gets an empty title.
	 */
	private TextView createTabView(int position) {
		String title = "";
		switch (position) {
		case 0:
			title = owner.getResources().getString(R.string.topnews_play);
			break;
		case 1:
			title = owner.getResources().getString(R.string.topnews_translate);
			break;
		case 2:
			title = owner.getResources().getString(R.string.topnews_brief);
			break;
		}
		TextView view = new TextView(owner.getContext());
		view.setText(title);
		return view;
	}

	private View[] createTabViews() {
		tabViews = new View[tabCount];
		for (int i = 0; i < tabCount; i++) {
			LinearLayout layout = new LinearLayout(owner.getContext());
			layout.setGravity(Gravity.CENTER);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 15, 0, 15);
			TextView tabView = createTabView(i);
			tabView.setId(1);
			layout.addView(tabView, params);
			tabViews[i] = layout;
			// Only the first tab starts in the accent colour; the other tabs start black.
			if (i == 0) {
				tabView.setTextColor(Color.parseColor("#1abc9c"));
			} else {
				tabView.setTextColor(Color.BLACK);
			}
		}
		return tabViews;
	}

	/**
	 * Order: register this as the page callback, give the tab views and weights, then the layout
	 * ids, call build(), and only then attach the selection listener.
	 */
	public void bindGallery() {// 绑定tab项
		owner.tabGallery = (TabGalleryWidget) owner
				.findView(R.id.radio_tabs_tabstabgallery);
		owner.tabGallery.setTabPageListener(this);
		owner.tabGallery.setTabs(createTabViews(), tabWeights);
		owner.tabGallery.setPageIds(tabLayouts);
		owner.tabGallery.build();

		owner.tabGallery.setTabSelectedListener(new OnTabItemSelectedListener(this));
	}

	@Override
	public void onCreatePage(int index, ViewGroup viewGroup) {
		// May be null once the presenter has been collected; the play branch then adds nothing,
		// while the translate branch does not check it.
		TopNewsPage presenter = ownerRef.get();
		switch (index) {
		// The cases are layout resource ids, not positions, because setPageIds was given
		// tabLayouts.
		case R.layout.news_top_playpage:
			if (presenter != null) {
				// The play page is created and inflated only once; later calls add the same cached
				// content view again.
				if (owner.newsPage == null) {
					owner.newsPage = TopNewsPlayPage
							.newInstance(presenter,
							owner.newsType);
					View contentView = ViewLoader
							.inflate(owner.shell,
									R.layout.news_top_playpage);
					owner.newsPage.setContentView(contentView);
				}
				viewGroup.addView(owner.newsPage.getContentView());
			}
			break;
		// The translate page object is reused, but a fresh content view is inflated on every call,
		// tagged with the layout id, and replaces the page's previous view.
		case R.layout.news_translate_layout:
			if (owner.translatePage == null) {
				owner.translatePage = new NewsTranslatePage(presenter);
			}
			View contentView = ViewLoader
					.inflate(owner.shell,
							R.layout.news_translate_layout);
			contentView.setId(R.layout.news_translate_layout);
			
			owner.translatePage.setContentView(contentView);
			viewGroup.addView(owner.translatePage.getContentView());
			break;
		case R.layout.news_topbrief_page:
			// A new BriefPage is made on each call and draws itself into the given group through
			// show().
			BriefPage detailPage = new BriefPage(owner.getContext(),
					viewGroup);
			detailPage.show();
			break;
		default:
			break;
		}

	}

	@Override
	public void onShowPage(int index, ViewGroup viewGroup)
	{
	}

	@Override
	public void onDestroyPage(int index, ViewGroup v) {
		
	}
}
