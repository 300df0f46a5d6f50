/*
 * Abstract base for learning pages; it passes only the holder to BasePage, so the layout id starts
 * at 0.
 */
package com.iflytek.elpmobile.app.talkcarefree.learning;

import com.iflytek.elpmobile.framework.ui.impl.BasePage;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;

/**
 * 学习页面基类
 */
public abstract class LearningPage extends BasePage {

	public LearningPage(BaseShellHolder holder) {
		super(holder);
	}
}
