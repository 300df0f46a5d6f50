/*
 * Callbacks for the dropdown's primary and secondary actions.
 */
package com.iflytek.elpmobile.app.talkcarefree.panel;

import android.view.View;

/**
 * 下拉菜单监听器
 */
public interface DropdownListener {

	void onPrimaryAction();

	void onSecondaryAction(long time, View contentView);
}
