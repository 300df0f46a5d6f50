/*
 * Presenter for the top-news screen with a tab gallery. The constructor makes a NewsTabController,
 * sets the type to TopNews, sets the container and layout ids and then calls init(). initPages
 * hands the gallery setup to the controller. tabGallery, newsPage and translatePage are
 * package-visible so the controller can fill them in.
 */
package com.iflytek.elpmobile.app.talkcarefree.learning;

import android.content.Context;
import android.widget.RelativeLayout;

import com.iflytek.elpmobile.app.talkcarefree.R;
import com.iflytek.elpmobile.framework.ui.impl.BaseShell;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.NewsInfo.NewsType;

import ru.truba.touchgallery.GalleryWidget.TabGalleryWidget;

/**
 * 
 * 要闻页
 * 
 */
public class TopNewsPage extends LearningPresenter {
	TabGalleryWidget tabGallery = null;
	private RelativeLayout container = null;
	private String title;
	private NewsTabController tabController;
	NewsType newsType;
	TopNewsPlayPage newsPage;
	NewsTranslatePage translatePage;

	int state;

	public TopNewsPage(BaseShell shell) {
		super(shell);
		tabController = new NewsTabController(this, this);
		newsType = NewsType.TopNews;
		title = "Top News";

		super.setContainerId(R.id.lessondetail_main_content_item_entry_id);
		layoutId = R.layout.news_top_fragment;
		super.init();
		state = 0;
	}

	@Override
	protected boolean onEvent(Context context, int eventType, Object param) {
		boolean flag = false;
 		// Event 10 toggles swiping: a param of true disables it. Event 306 reaches super only
 		// while state is 0; otherwise it returns false. Any other event goes straight to super.
 		switch (eventType) {
 		case 10:
			tabGallery.setSwipeEnabled(!(Boolean) param);
			break;
		case 306:
			if(state != 0){ 
				break;
			}	
		default:
			flag = super.onEvent(context, eventType, param);
			break;
		}
		return flag;
	}
 

    @Override
    protected String getTitle() {
        return title;
    }
    
	@Override
	public void initPages() {
		tabController.bindGallery();
	}
}
