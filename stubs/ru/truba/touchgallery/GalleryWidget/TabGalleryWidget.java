// Stand-in for the touch-gallery library's tab gallery: a row of tabs over a pager with one page per id.
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TabGalleryWidget extends LinearLayout {
	private TabPageListener pageListener;
	private View[] tabs;
	private float[] weights;
	private int[] pageIds;
	private FrameLayout[] pages;
	private TabSelectedListener listener;
	private TabPager pager;

	public TabGalleryWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setTabPageListener(TabPageListener pageListener) {
		this.pageListener = pageListener;
	}

	public void setTabs(View[] tabs, float[] weights) {
		this.tabs = tabs;
		this.weights = weights;
	}

	public void setPageIds(int[] pageIds) {
		this.pageIds = pageIds;
	}

	public void setTabSelectedListener(TabSelectedListener listener) {
		this.listener = listener;
	}

	/** true 可左右滑动翻页，false 锁定 */
	public void setSwipeEnabled(boolean swipeEnabled) {
		pager.swipeEnabled = swipeEnabled;
	}

	/** 按已给的 tab 和页面 id 生成控件 */
	public void build() {
		LinearLayout tabRow = new LinearLayout(getContext());
		for (int k = 0; k < tabs.length; k++) {
			final int position = k;
			tabRow.addView(tabs[k], new LayoutParams(0, LayoutParams.WRAP_CONTENT, weights[k]));
			tabs[k].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
		}
		addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		pages = new FrameLayout[pageIds.length];
		pager = new TabPager(getContext());
		pager.setAdapter(new PageAdapter());
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				listener.onTabSelected(position);
			}
		});
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
	}

	private class PageAdapter extends PagerAdapter {
		private int shown = -1;

		@Override
		public int getCount() {
			return pageIds.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			if (pages[position] == null) {
				pages[position] = new FrameLayout(getContext());
				pageListener.onCreatePage(pageIds[position], pages[position]);
			}
			container.addView(pages[position]);
			return pages[position];
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
			pageListener.onDestroyPage(pageIds[position], (ViewGroup) object);
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			if (position != shown) {
				shown = position;
				pageListener.onShowPage(pageIds[position], (ViewGroup) object);
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	private static class TabPager extends ViewPager {
		boolean swipeEnabled = true;

		TabPager(Context context) {
			super(context);
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent event) {
			return swipeEnabled && super.onInterceptTouchEvent(event);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			return swipeEnabled && super.onTouchEvent(event);
		}
	}
}
