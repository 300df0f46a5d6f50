/*
 * Shows a game control bar whose level button displays one of twelve level images, and forwards
 * button clicks to a LevelListener. onCreate binds the three buttons and loads the images in
 * order, so setLevel can only be called after it. The start and level buttons share one callback,
 * and the retry button has its own.
 */
package com.iflytek.elpmobile.app.talkcarefree.panel;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.iflytek.elpmobile.app.talkcarefree.R;
import com.iflytek.elpmobile.framework.ui.impl.BasePage;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;
import com.iflytek.elpmobile.logicmodule.talkcarefree.ui.ImageTextContentImageButton;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 课程等级控制条
 */
public class LevelPanel extends BasePage {

	private ImageTextContentImageButton firstButton = null;
	private ImageTextContentImageButton secondButton = null;
	private ImageTextContentImageButton levelButton = null;
	/**
	 * Null until setListener is called, and clicks are ignored while it is null.
	 */
	private LevelListener listener = null;
	private List<Drawable> drawables;

	/**
	 * 构造器。
	 * 
	 * @param holder
	 *            页面容器
	 * @param layoutID
	 *            控制条布局
	 */
	public LevelPanel(BaseShellHolder holder, int layoutID) {
		super(holder, layoutID);
	}

	@Override
	public void onCreate() {
		bindClick(R.id.ib_start_game);
		bindClick(R.id.ib_retry);
		bindClick(R.id.ib_level);

		// Index 0 holds level 1 and index 11 holds level 12, and setLevel relies on this order.
		drawables = new ArrayList<Drawable>();
		Resources res = getResources();
		drawables.add(res.getDrawable(R.drawable.game_level_1));
		drawables.add(res.getDrawable(R.drawable.game_level_2));
		drawables.add(res.getDrawable(R.drawable.game_level_3));
		drawables.add(res.getDrawable(R.drawable.game_level_4));
		drawables.add(res.getDrawable(R.drawable.game_level_5));
		drawables.add(res.getDrawable(R.drawable.game_level_6));
		drawables.add(res.getDrawable(R.drawable.game_level_7));
		drawables.add(res.getDrawable(R.drawable.game_level_8));
		drawables.add(res.getDrawable(R.drawable.game_level_9));
		drawables.add(res.getDrawable(R.drawable.game_level_10));
		drawables.add(res.getDrawable(R.drawable.game_level_11));
		drawables.add(res.getDrawable(R.drawable.game_level_12));

		levelButton = (ImageTextContentImageButton) findView(R.id.ib_level);

		super.onCreate();
	}

	/**
	 * 改变级别
	 * 
	 * @param progress
	 */
	public void setLevel(int progress) {
		// Picks index progress minus one, clamped to 0..11. For example, progress 5 gives index 4,
		// which is the fifth image; progress 0 or below stays at 0, and progress 15 gives 11.
		int pos = 0;
		if (12 <= progress) {
			pos = 11;
		} else if (11 <= progress) {
			pos = 10;
		} else if (10 <= progress) {
			pos = 9;
		} else if (9 <= progress) {
			pos = 8;
		} else if (8 <= progress) {
			pos = 7;
		} else if (7 <= progress) {
			pos = 6;
		} else if (6 <= progress) {
			pos = 5;
		} else if (5 <= progress) {
			pos = 4;
		} else if (4 <= progress) {
			pos = 3;
		} else if (3 <= progress) {
			pos = 2;
		} else if (2 <= progress) {
			pos = 1;
		} else if (1 <= progress) {
			pos = 0;
		}
		// Only the first of the six drawable arguments is set, and the other five are null.
		levelButton.setSrcDrawable(
				drawables.get(pos), null, null, null, null, null);
	}

	/**
	 * 设置监听器。
	 * 
	 * @param listener
	 *            监听器
	 */
	public void setListener(LevelListener listener) {
		this.listener = listener;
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
		// Only toggles the root view, and no button state is changed here.
		getContentView().setVisibility(visibility);
	}

	@Override
	public void onClick(View v) {
		// 根据控制条按钮的ID区分按钮，并分别处理
		switch (v.getId()) {
		case R.id.ib_start_game:
		case R.id.ib_level:
			if (listener != null) {
				listener.onLevelButtonClick();
			}
			break;
		case R.id.ib_retry:
			if (listener != null) {
				listener.onSecondButtonClick();
			}
			break;
		}
	}
}
