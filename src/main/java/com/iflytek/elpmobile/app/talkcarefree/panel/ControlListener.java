/*
 * Callbacks for the control bar's start, option and confirm buttons, plus a readiness check.
 */
package com.iflytek.elpmobile.app.talkcarefree.panel;

/**
 * 控制条监听器
 */
public interface ControlListener {

	boolean isReady();

	void onStartClick();

	void onOptionClick();

	void onConfirmClick();
}
