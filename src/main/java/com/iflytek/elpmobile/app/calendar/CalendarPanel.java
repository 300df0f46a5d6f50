/*
 * Hosts the calendar page. On creation it sets the app-wide running flag and attaches a date-pick
 * listener to the calendar view. On the back key it routes to page 2001 and clears that flag. Key
 * and event calls reach it through CalendarShell.
 */
package com.iflytek.elpmobile.app.calendar;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.iflytek.elpmobile.framework.ui.entity.PageRouter;
import com.iflytek.elpmobile.framework.ui.impl.BasePage;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.GlobalVariables;

import ru.truba.touchgallery.GalleryWidget.CalendarView;
import ru.truba.touchgallery.GalleryWidget.DatePickListener;

/**
 * @ClassName CalendarPanel
 * @Description 资讯日历面板类
 */
public class CalendarPanel extends BasePage {

	private DatePickListener listener = new CalendarViewListener(this);
	public CalendarPanel(BaseShellHolder shellHolder) {
		super(shellHolder);
	}

	@Override
	public void onCreate() {
		GlobalVariables.setActivityIsRun(true);
		CalendarView cv = (CalendarView) findView(R.id.calendar);
		cv.setDatePickListener(listener);
	}

	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
				// Back is consumed here: page 2001 opens, then the running flag set in onCreate is
				// cleared. Every other key returns false so the caller may handle it.
				PageRouter.getInstance().openPage(getContext(), 2001, null);
				GlobalVariables.setActivityIsRun(false);
				return true;
			default:
				return false;
		}
	}



	public boolean handleEvent(Context context, int type, Object object) {
		return false;
	}

	@Override
	public void onClick(View view) {

	}

}
