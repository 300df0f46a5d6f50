/*
 * An ImageButton that adds no behaviour; its only constructor takes layout attributes, so it can
 * be inflated from XML.
 */
package com.iflytek.elpmobile.logicmodule.talkcarefree.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * 布局中使用的图片按钮。
 */
public class ImageButtonEx extends ImageButton {

	public ImageButtonEx(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
