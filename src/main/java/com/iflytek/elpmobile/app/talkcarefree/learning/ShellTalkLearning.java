/*
 * Hosts a learning screen: it reads a news type from the launching intent, builds a
 * LearningPresenter for it and shows the presenter's title, closing the screen when that extra is
 * not a NewsType. The back and menu keys are sent out as router events 304 and 306. handleEvent
 * passes 10, 306 and, first, 304 to the presenter, enables or disables the ranking icon on 11 and
 * shows a score on 4001. Resume and pause report page start and end to analytics under the
 * presenter's title.
 */
package com.iflytek.elpmobile.app.talkcarefree.learning;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.elpmobile.app.talkcarefree.R;
import com.iflytek.elpmobile.app.talkcarefree.prompt.PromptHelper;
import com.iflytek.elpmobile.framework.ui.entity.PageRouter;
import com.iflytek.elpmobile.framework.ui.impl.BaseShell;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.NewsInfo;
import com.umeng.analytics.MobclickAgent;

public class ShellTalkLearning extends BaseShell implements View.OnClickListener {

	private ImageView actionIcon = null;	// 评分按钮
	private TextView titleView  = null ;   	// 标题
	private LearningPresenter talkPresenter = null;
	private TextView scoreView = null;
	
	private void initLearningView(View view) {
		NewsInfo.NewsType newsType;

		newsType = (NewsInfo.NewsType) this
				.getActivity().getIntent()
				.getSerializableExtra("newstype");
		// A missing extra gives null, which also fails this test, so the screen finishes.
		if (newsType instanceof NewsInfo.NewsType) {
			talkPresenter = LearningPresenter.create(this, view, newsType);
			titleView = (TextView) this.findViewById(R.id.title_text);
			scoreView = (TextView) this.findViewById(R.id.title_score);
			actionIcon = (ImageView) findViewById(R.id.title_bt_ranking);
			titleView.setText(talkPresenter.getTitle());
			findViewById(R.id.title_bt_ranking_layout).setOnClickListener(this);
		} else {
			this.finish();
		}
	}

	@Override
	public void initShell() {
		initLearningView(inflateContentView(false, R.layout.talk_learning_view));
		Log.v("ShellTalkLearning", "onLoadView");
	}
	
	public void showScore(double score){
		if (score >= 0){
			scoreView.setVisibility(View.VISIBLE);
			// The score is scaled by 20 and truncated, e.g. 4.37 becomes 87.4, shown as "87分";
			// negative scores leave the view as it was.
			scoreView.setText(String.valueOf(((int)(score*20))) + "分");
		}
	}
	
	/**
	 * 设置评分按钮显示状态
	 */
	public void setButtonEnabled(boolean enable) {
		actionIcon.setEnabled(enable);
	}

	@Override
	public boolean handleEvent(Context context, int tag, Object object) {
		switch (tag) {
		case 10:
			if (talkPresenter != null){
				talkPresenter.handleEvent(context, tag, object);
			}
			break;
		case 11:
			// Unboxing requires a non-null Boolean payload here.
			boolean enable = (Boolean) object;
			setButtonEnabled(enable);
			break;
		case 304: {	
			if (talkPresenter != null){
				// A true result means the presenter consumed the back event, so the screen stays
				// open.
				if (talkPresenter.handleEvent(context, tag, object))
					break;
			}
			// Without a presenter, or when it declines, back closes the screen.
			this.finish();
			break;
		}
		case 306:
			if (talkPresenter != null){
				talkPresenter.handleEvent(context, tag, object);
			}
			break;
		case 4001:
			if (object != null){
				// The payload's string form is parsed, so both numbers and numeric text are
				// accepted.
				double score = Double.valueOf(object.toString());
				showScore(score);
			}
			break;
		default:
			break;
		}
		// Every tag reports false, whatever was handled.
		return false;
	}

	@Override
	public BaseShellHolder getShellHolder() {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.title_bt_ranking_layout:
			PromptHelper.showRankingPrompt(getActivity());
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:	
			// The back key is consumed here; whether to close is decided by the 304 branch of
			// handleEvent.
			PageRouter.getInstance().sendEvent(this, 304, null);
			break;
		case KeyEvent.KEYCODE_MENU:
			PageRouter.getInstance().sendEvent(this, 306, null);
			break;
		default:
			return super.onKeyDown(keyCode, keyEvent);
		}
		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		//禁止屏幕一直不灭模式，屏幕正常熄灭
		getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Uses the same title as onResume so analytics pairs page start and end.
		MobclickAgent.onPageEnd(talkPresenter.getTitle());
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(talkPresenter.getTitle());
		MobclickAgent.onResume(this);
	}

}
