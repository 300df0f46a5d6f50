/*
 * Wraps a PopupWindow that drops down below a view and holds two toggle-style buttons plus a top
 * area that closes it. initViews must run first, because it finds the buttons, loads user data
 * through Diector, and attaches the click, touch and key listeners. Clicks pass a login check
 * before they are forwarded to the DropdownListener, and the host page is reached only through a
 * weak reference.
 */
package com.iflytek.elpmobile.app.talkcarefree.panel;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.iflytek.elpmobile.app.talkcarefree.R;
import com.iflytek.elpmobile.app.talkcarefree.learning.LearningPage;
import com.iflytek.elpmobile.app.widget.dialog.MessageDialog;
import com.iflytek.elpmobile.logicmodule.talkcarefree.dao.UserSettingHelper;
import com.iflytek.elpmobile.logicmodule.talkcarefree.diector.Diector;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.GlobalVariables;
import com.iflytek.elpmobile.logicmodule.talkcarefree.ui.ImageTextContentImageButton;

import java.lang.ref.WeakReference;

public class DropdownPopup implements View.OnClickListener {

	PopupWindow popupWindow = null;
	private View anchorView = null;
	private ImageTextContentImageButton switchButton = null;
	private ImageTextContentImageButton actionButton = null;
	private long time = 0;
	private View contentView = null;
	private boolean checkedState = false;
	
	/**
	 * Weak so the popup does not keep the page alive; onClick copies the page into learningPage
	 * while it is still reachable.
	 */
	private WeakReference<LearningPage> pageRef = null;
	private View.OnKeyListener keyListener = new DropdownKeyListener(this);
	
	private LearningPage learningPage = null;
	private MessageDialog loginDialog = null;
	
	private DropdownListener listener = null;
	
	private UserSettingHelper settingHelper;
	
	public DropdownPopup(PopupWindow popupWindow, View anchorView, LearningPage page) {
		this.anchorView = anchorView;
		this.popupWindow = popupWindow;
		
		settingHelper = new UserSettingHelper();
		
		pageRef = new WeakReference<LearningPage>(page);
	}
	
	public View findView(int resID) {
		return anchorView.findViewById(resID);
	}
	
	public void setTime(long time) {
		this.time = time;
	}
	
	public void setContentView(View value) {
		this.contentView = value;
	}
	
	public void setListener(DropdownListener listener) {
		this.listener = listener;
	}
	
	/**
	 * switchButton stays null until initViews runs, so this method and isSwitchOn need initViews
	 * first.
	 */
	public void setSwitchChecked(boolean checked) {
		this.switchButton.setCheck(checked);
	}
	
	public boolean isSwitchOn() {
		return this.switchButton.getSwith();
	}
	
	public void showAt(View root) {
        // Gives the popup a background, shows it directly below root at zero offset, then calls
        // update to apply the current settings.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(root, 0, 0);
        popupWindow.update();
	}
	
	public void setChecked(boolean value) {
		checkedState = value;
	}
	
	public boolean isChecked() {
		return checkedState;
	}
	
	public void initViews() {
		findView(R.id.ll_content_outter).setOnTouchListener(
				new DropdownTouchListener(this));
		findView(R.id.ll_topview).setOnClickListener(this);
		switchButton = (ImageTextContentImageButton)findView(R.id.ib_ttsSwitch);
		actionButton = (ImageTextContentImageButton)findView(R.id.ib_weChat);
		
		// 初始化用户配置文件
		Diector.getInstance().loadDataFromDB();
		

		switchButton.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		
		popupWindow.getContentView().setOnKeyListener(keyListener);
		anchorView.setOnKeyListener(keyListener);
		// Lets the anchor take focus in touch mode, so the shared key listener on it can receive
		// key events.
		anchorView.setFocusableInTouchMode(true);
	}
	
	@Override
	public void onClick(View v) {
		// If the page has been collected, learningPage keeps whatever value it had before.
		if(pageRef.get() != null) {
			learningPage = pageRef.get();
		}
		
		// When the user is not logged in, any click except the top area shows a login dialog,
		// unchecks the switch and stops, so the listener is not called.
		if(!GlobalVariables.IsLogin() && v.getId() != R.id.ll_topview) {
			loginDialog = new MessageDialog(learningPage.getActivity(), "请登录或注册！");
			loginDialog.show();
			
			switchButton.setCheck(false);
			return;
		}
		
		switch(v.getId()) {
		case R.id.ll_topview:
			popupWindow.dismiss();
			break;
		case R.id.ib_ttsSwitch:
			if(listener != null) {
				listener.onPrimaryAction();
			}
			break;
		case R.id.ib_weChat:
			if(listener != null) {
				// Passes the values last stored by setTime and setContentView.
				listener.onSecondaryAction(time, contentView);
			}
			break;
		}
	}
}
