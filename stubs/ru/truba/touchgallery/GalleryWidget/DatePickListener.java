// Stand-in for the touch-gallery library: CalendarView's picked-date listener.
package ru.truba.touchgallery.GalleryWidget;

import java.util.Calendar;

public interface DatePickListener {
	void onDatePicked(Calendar date);
}
