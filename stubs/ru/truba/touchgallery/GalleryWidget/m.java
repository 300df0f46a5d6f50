// Stand-in for the touch-gallery library: TabGalleryWidget's page filler.
package ru.truba.touchgallery.GalleryWidget;

import android.view.ViewGroup;

public interface m {
	/** 页面首次创建时填充 */
	void a(int pageId, ViewGroup page);

	/** 页面成为当前页 */
	void b(int pageId, ViewGroup page);

	/** 页面被翻页器移除 */
	void c(int pageId, ViewGroup page);
}
