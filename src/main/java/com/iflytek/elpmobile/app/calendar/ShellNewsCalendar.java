/*
 * Outer shell for the calendar screen: initShell inflates the layout and wraps it in a
 * CalendarShell, which then receives key and event calls. initShell must run first, because
 * calendarShell is null until then.
 */
package com.iflytek.elpmobile.app.calendar;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.iflytek.elpmobile.framework.ui.impl.BaseShell;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;

/**
 * @ClassName ShellNewsCalendar
 * @Description 资讯日历外壳类
 */
public class ShellNewsCalendar extends BaseShell {

	/** 日历选择外壳类 */
	private CalendarShell calendarShell = null;
	
	@Override
	public void initShell() {
		View view = inflateContentView(false, R.layout.shell_calendar);
		// This shell is passed twice: once as the owning ShellNewsCalendar and once as the
		// BaseShell for the holder's superclass.
		calendarShell = new CalendarShell(this, this,
				view);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return calendarShell.handleKeyDown(keyCode, event);
	}

	@Override
	public boolean handleEvent(Context context, int type, Object object) {
		calendarShell.handleEvent(context, type, object);
		return false;
	}

	@Override
	public BaseShellHolder getShellHolder() {
		return calendarShell;
	}
}
