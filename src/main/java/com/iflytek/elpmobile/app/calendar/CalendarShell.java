/*
 * Holds one page, a CalendarPanel built in the constructor, and passes key and event calls from
 * ShellNewsCalendar on to it. initPages places that panel into the cl_shell_content container, and
 * getCurrentPage returns the same panel every time.
 */
package com.iflytek.elpmobile.app.calendar;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.iflytek.elpmobile.framework.ui.impl.BasePage;
import com.iflytek.elpmobile.framework.ui.impl.BaseShell;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;

/**
 * @ClassName CalendarShell
 * @Description 日历外壳处理类
 */
public class CalendarShell extends BaseShellHolder {

	final ShellNewsCalendar newsCalendar;
	private CalendarPanel panel = null;
	
	public CalendarShell(ShellNewsCalendar newsCalendar, BaseShell shell,
			View contentView) {
		super(shell);
		this.newsCalendar = newsCalendar;
		panel = new CalendarPanel(this);
		setRootView(contentView);
	}

	@Override
	public BasePage getCurrentPage() {
		return panel;
	}

	@Override
	protected void onEnter() {

	}

	@Override
	protected void onLeave() {

	}

	@Override
	public void initPages() {
		addPage(panel, R.id.cl_shell_content);
	}

	public boolean handleKeyDown(int keyCode, KeyEvent event){
		return panel.handleKeyDown(keyCode,event);
	}
	
	public boolean handleEvent(Context context, int type, Object object){
		// The panel's answer is dropped, so this method reports false for every event.
		panel.handleEvent(context, type, object);
		return false;
	}
}
