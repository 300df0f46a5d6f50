/*
 * Drives a seek bar that follows progress pushed by code until the user drags it, then reports the
 * chosen value to a ProgressListener. Pushed updates are off until enableProgressUpdates is
 * called, and they are switched off again when a drag ends, so the caller must re-enable them
 * after it handles the committed value. The drag state and the enable flag are read and written
 * under one lock.
 */
package com.iflytek.elpmobile.app.talkcarefree.panel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.iflytek.elpmobile.app.talkcarefree.R;
import com.iflytek.elpmobile.framework.ui.impl.BasePage;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;
import com.iflytek.elpmobile.logicmodule.talkcarefree.ui.ImageTextContentImageButton;

public class SeekBarPanel extends BasePage implements SeekBar.OnSeekBarChangeListener {

	/**
	 * 进度条
	 */
	private SeekBar seekBar;

	/**
	 * 进度条旁的按钮
	 */
	private ImageTextContentImageButton toggleButton;

	/**
	 * 进度条容器
	 */
	private ViewGroup container;
	
	private int progressValue = 0;
	
	/**
	 * True between touch start and touch stop; while it is set, pushed progress is dropped so it
	 * does not fight the user's finger.
	 */
	private boolean userTracking;
	private ProgressListener progressListener = null;
	private int maxProgress;
	private boolean progressEnabled;
	private Object lock;
	
	public SeekBarPanel(BaseShellHolder holder, int layoutID, int max) {
		super(holder, layoutID);
		
		this.maxProgress = max;
		this.lock = new Object();
	}

	@Override
	public void onCreate() {
		bindClick(R.id.ib_usb_camera);
		bindClick(R.id.ib_retry_adjust);
		
        toggleButton = (ImageTextContentImageButton)findView(R.id.ib_usb_camera);
        container = (ViewGroup)findView(R.id.ll_seekbar_panel);
        seekBar = (SeekBar)findView(R.id.sb_show_progress);
        seekBar.setOnSeekBarChangeListener(this);
				
		super.onCreate();
	}
	
	/**
	 * 更新进度条进度。
	 * 
	 * @param progress
	 *            当前进度
	 * */
	public void updateProgress(int progress) {
		synchronized(lock) {
			// Example: after enableProgressUpdates and with no drag, updateProgress(40) moves the
			// thumb to 40; during a drag, or after one ends, the call is ignored.
			if (!userTracking && progressEnabled) {
				seekBar.setProgress(progress);
			}
		}
	}

	/**
	 * 设置进度。
	 * 
	 * @param progress
	 *            当前进度
	 * */
	public void setProgressAndMax(int progress, int max) {
		// Sets the max before the progress, so a value above the old max is not clamped. It
		// bypasses the lock and both flags, so it applies even while updates are disabled.
		seekBar.setMax(max);
		seekBar.setProgress(progress);
	}

	/**
	 * 设置监听器。
	 * 
	 * @param listener
	 *            监听器
	 */
	public void setProgressListener(ProgressListener listener) {
		this.progressListener = listener;
	}
	
	public void setChecked(boolean value) {
		this.toggleButton.setCheck(value);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 设置控制条可见性。
	 * 
	 * @param visibility
	 *            可见性
	 */
	public void setPanelVisible(int visibility) {
		getContentView().setVisibility(visibility);
	}

	/**
	 * 使能进度更新。
	 */
	public void enableProgressUpdates() {
		synchronized(lock) {
			progressEnabled = true;
		}
	}


	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.ib_usb_camera:
			if(progressListener != null) {
				progressListener.onToggleClick();
			}
			break;
		case R.id.ib_retry_adjust:
			if(progressListener != null) {
				progressListener.onResetClick();
			}
			break;
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		synchronized(lock) {
			this.userTracking = true;
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		synchronized(lock) {
			// Turns off pushed updates before the thumb position is reported, so the committed
			// value is not overwritten while the listener reacts to it.
			this.userTracking = false;
			if(!userTracking) {
				progressEnabled = false;
				int progress = seekBar.getProgress();
				if(progressListener != null) {
					progressListener.onProgressCommitted(progress);
				}
			}
		}
	}
}
