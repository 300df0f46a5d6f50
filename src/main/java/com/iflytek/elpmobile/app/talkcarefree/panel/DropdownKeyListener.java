/*
 * Key listener that dismisses the dropdown popup on Back and consumes that key.
 */
package com.iflytek.elpmobile.app.talkcarefree.panel;

import android.view.KeyEvent;
import android.view.View;

/**
 * 返回键关闭下拉菜单
 */
class DropdownKeyListener implements View.OnKeyListener {
	final DropdownPopup popup;

	DropdownKeyListener(DropdownPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			popup.popupWindow.dismiss();
			return true;
		}
		// Other keys return false so their normal handling continues.
		return false;
	}
}
