// Stand-in for the touch-gallery library: TabGalleryWidget's page filler.
package ru.truba.touchgallery.GalleryWidget;

import android.view.ViewGroup;

public interface TabPageListener {
	/** 页面首次创建时填充 */
	void onCreatePage(int pageId, ViewGroup page);

	/** 页面成为当前页 */
	void onShowPage(int pageId, ViewGroup page);

	/** 页面被翻页器移除 */
	void onDestroyPage(int pageId, ViewGroup page);
}
