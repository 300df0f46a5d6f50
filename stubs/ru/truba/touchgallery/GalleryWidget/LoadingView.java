// Stand-in for the touch-gallery library's loading view: a frame with a spinning progress indicator.
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LoadingView extends FrameLayout {
	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 加入进度圈 */
	public void addProgressView() {
		ProgressBar progress = new ProgressBar(getContext());
		progress.setIndeterminate(true);
		addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	/** 显示（进度圈随之转动） */
	public void show() {
		setVisibility(VISIBLE);
	}

	/** 隐藏 */
	public void hide() {
		setVisibility(GONE);
	}
}
