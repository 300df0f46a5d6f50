/*
 * Callbacks for the level bar's level button and second button.
 */
package com.iflytek.elpmobile.app.talkcarefree.panel;

/**
 * 等级控制条监听器
 */
public interface LevelListener {

	void onLevelButtonClick();

	void onSecondButtonClick();
}
