/*
 * Inflates a layout with no parent, so the root's XML layout parameters are not applied.
 */
package com.iflytek.elpmobile.framework.ui.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class ViewLoader {

	public static View inflate(Context context, int layoutId) {
		return LayoutInflater.from(context).inflate(layoutId, null);
	}
}
