// Stand-in for the touch-gallery library's adapter: one page per list item, made and released by an ItemViewListener.
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ItemPagerAdapter extends PagerAdapter {
	private final List items;
	private ItemViewListener listener;

	public ItemPagerAdapter(Context context, List items) {
		this.items = items;
	}

	public void setItemViewListener(ItemViewListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = listener.onCreateItemView(container, position, items.get(position));
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		listener.onDestroyItemView((View) object, position, items.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
