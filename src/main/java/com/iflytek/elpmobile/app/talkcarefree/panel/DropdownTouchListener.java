/*
 * Touch listener that dismisses the dropdown popup on any touch event and consumes it, so no other
 * listener handles that touch.
 */
package com.iflytek.elpmobile.app.talkcarefree.panel;

import android.view.MotionEvent;
import android.view.View;

/**
 * 点击菜单外围区域关闭下拉菜单
 */
class DropdownTouchListener implements View.OnTouchListener {
	final DropdownPopup popup;

	DropdownTouchListener(DropdownPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		popup.popupWindow.dismiss();
		return true;
	}
}
