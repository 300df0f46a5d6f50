/*
 * Callbacks for toggle, reset and a committed progress value.
 */
package com.iflytek.elpmobile.app.talkcarefree.panel;

/**
 * 进度条监听器
 */
public interface ProgressListener {

	void onToggleClick();

	void onResetClick();

	void onProgressCommitted(int progress);
}
