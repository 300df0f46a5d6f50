package com.iflytek.elpmobile.app.calendar;

import com.iflytek.elpmobile.framework.ui.entity.PageRouter;

import java.util.Calendar;

import ru.truba.touchgallery.GalleryWidget.DatePickListener;

/**
 * @ClassName CalendarViewListener
 * @Description 选中日期后主页面跳到该日(距2013-05-01的天数)
 */
class CalendarViewListener implements DatePickListener {

	final CalendarPanel panel;

	CalendarViewListener(CalendarPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onDatePicked(Calendar date) {
		// Same time of day and time zone, so only a daylight-saving hour needs rounding away.
		Calendar start = (Calendar) date.clone();
		start.set(2013, Calendar.MAY, 1);
		int days = (int) Math.round((date.getTimeInMillis() - start.getTimeInMillis()) / 86400000.0);
		PageRouter.getInstance().navigate(panel.getContext(), 2001, Integer.valueOf(days));
	}
}
