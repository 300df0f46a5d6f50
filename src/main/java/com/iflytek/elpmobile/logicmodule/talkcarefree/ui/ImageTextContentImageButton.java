/*
 * An image button that keeps a checked flag and mirrors it into the view's selected state, so
 * selector drawables can show it. It also takes its image from the first non-null of six candidate
 * drawables.
 */
package com.iflytek.elpmobile.logicmodule.talkcarefree.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * 带选中状态的图片按钮；选中状态以 selected 显示。
 */
public class ImageTextContentImageButton extends ImageButton {

	private boolean checked = false;

	public ImageTextContentImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCheck(boolean checked) {
		// Sets the field and the selected state together so they stay in step; getSwith reads back
		// the field.
		this.checked = checked;
		setSelected(checked);
	}

	public boolean getSwith() {
		return checked;
	}

	/**
	 * Shows the first non-null drawable as the image; the others are not used.
	 */
	public void setSrcDrawable(Drawable d1, Drawable d2, Drawable d3, Drawable d4, Drawable d5, Drawable d6) {
		for (Drawable d : new Drawable[] { d1, d2, d3, d4, d5, d6 }) {
			if (d != null) {
				setImageDrawable(d);
				return;
			}
		}
	}
}
