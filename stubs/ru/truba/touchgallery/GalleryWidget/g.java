// Stand-in for the touch-gallery library: CalendarView's picked-date listener.
package ru.truba.touchgallery.GalleryWidget;

import java.util.Calendar;

public interface g {
	void a(Calendar date);
}
