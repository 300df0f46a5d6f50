// Stand-in for the touch-gallery library: the listener that makes and releases the pages of ItemPagerAdapter.
package ru.truba.touchgallery.GalleryWidget;

import android.view.View;
import android.view.ViewGroup;

public interface ItemViewListener {
	View onCreateItemView(ViewGroup container, int position, Object item);

	void onDestroyItemView(View view, int position, Object item);
}
