// Stand-in for the touch-gallery library: TabGalleryWidget's page-selection listener.
package ru.truba.touchgallery.GalleryWidget;

public interface TabSelectedListener {
	void onTabSelected(int position);
}
