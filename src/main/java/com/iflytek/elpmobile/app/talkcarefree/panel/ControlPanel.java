package com.iflytek.elpmobile.app.talkcarefree.panel;

import android.view.View;
import android.view.WindowManager;

import com.iflytek.elpmobile.app.talkcarefree.R;
import com.iflytek.elpmobile.framework.ui.impl.BasePage;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;
import com.iflytek.elpmobile.logicmodule.talkcarefree.dao.UserSettingHelper;
import com.iflytek.elpmobile.logicmodule.talkcarefree.ui.ImageButtonEx;

/**
 * 继承自BasePage。</p>
 * 本类 功能是： 控制条。
 */

public class ControlPanel extends BasePage {
	
    //定义  开始字符串图片按钮
	private ImageButtonEx startButton = null;
	//定义   完成字符串图片按钮
	private ImageButtonEx confirmButton = null;
	
	//控制监听器
	private ControlListener listener = null;
	private UserSettingHelper settingHelper;

	public ControlPanel(BaseShellHolder holder, int layoutID) {
		
		super(holder, layoutID);
		settingHelper = new UserSettingHelper();
	}

	/**
	 * 本方法在本页面被初始化时被调用。
	 * 获取按钮实例，并绑定各按钮的点击事件。
	 */
	@Override
	public void onCreate() {
		startButton = (ImageButtonEx) findView(R.id.ib_start_read);
		confirmButton = (ImageButtonEx) findView(R.id.ib_confirm);
		bindClick(R.id.ib_start_read);
		bindClick(R.id.ib_option);
		bindClick(R.id.ib_confirm);
		bindClick(R.id.ib_title);
		bindClick(R.id.iv_back);
		bindClick(R.id.ib_back);
		super.onCreate();
	}

	/**
	 * Showing the panel lets the screen turn off again. Hiding it leaves the window flag as it is.
	 * In both cases the button state is refreshed, so this must run after onCreate.
	 */
	public void setPanelVisible(int visibility) {
		if (visibility == View.VISIBLE) {
			getActivity().getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		getContentView().setVisibility(visibility);
		//绑起主按钮
		updateButtons();
	}

	
	
	/**
	 * 设置监听器。 
	 * 
	 * @param listener
	 */
	public void setListener(ControlListener listener) {
		// This refreshes the buttons at once, so it must not run before onCreate has found
		// confirmButton.
		this.listener = listener;
		
		//绑起主按钮
		updateButtons();
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	
	/**
	 * Confirm is enabled and ib_back is clickable only when a listener exists and reports
	 * isReady(). Otherwise both are off and the start area uses the plain background.
	 */
	public void updateButtons() {
		
		if ((listener != null) && (listener.isReady())) {
			//此时按钮可用
			confirmButton.setEnabled(true);
			findView(R.id.ll_startread).setBackgroundResource(R.drawable.startread_bg_selector);
			findView(R.id.ib_back).setClickable(true);
		} else {
			//此时按钮不可用
			confirmButton.setEnabled(false);
			findView(R.id.ll_startread).setBackgroundResource(R.drawable.startread_bg);
			findView(R.id.ib_back).setClickable(false);
		}
	}

	@Override
	public void onClick(View v) {
		
		//根据按钮的ID  区分按钮，并分别处理
		switch (v.getId()) {
		case R.id.ib_title:
		case R.id.ib_start_read:
			if (listener != null) {
				listener.onStartClick();
			}
			break;
		case R.id.iv_back:
		case R.id.ib_option:
			if (listener != null) {
				listener.onOptionClick();
			}
			break;
		// ib_back is not clickable until the listener is ready, so this path reaches
		// onConfirmClick only in the ready state.
		case R.id.ib_back:
		case R.id.ib_confirm:
			if (listener != null) {
				listener.onConfirmClick();
			}
			break;
		}
	}
}
