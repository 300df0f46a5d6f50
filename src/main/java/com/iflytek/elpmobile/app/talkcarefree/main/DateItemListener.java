/*
 * Gallery item listener that builds a news list page for each date item and releases it when the
 * item view is destroyed. Pages are kept in a map keyed by their view, so destroy finds the page
 * created for the same view.
 */
package com.iflytek.elpmobile.app.talkcarefree.main;

import android.view.View;
import android.view.ViewGroup;

import com.iflytek.elpmobile.app.talkcarefree.R;
import com.iflytek.elpmobile.framework.ui.entity.ViewLoader;
import com.iflytek.elpmobile.framework.ui.impl.BaseShell;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.DateInfo;

import java.util.HashMap;

import ru.truba.touchgallery.GalleryWidget.ItemViewListener;

/**
 * Builds a news list page for each date the gallery shows, and releases it when the page is
 * dropped.
 */
final class DateItemListener implements ItemViewListener
{
    private final DatePlanPage owner;
    /**
     * An entry lives from onCreateItemView until onDestroyItemView for the same view.
     */
    private final HashMap<View, NewsListPage> pages = new HashMap<View, NewsListPage>();

    DateItemListener(DatePlanPage owner)
    {
        this.owner = owner;
    }

    @Override
    public View onCreateItemView(ViewGroup container, int position, Object item)
    {
        // The owner's activity must be a BaseShell for this cast.
        NewsListPage page = new NewsListPage(((BaseShell) owner.getActivity()).getShellHolder());
        page.setDate((DateInfo) item);
        View view = ViewLoader.inflate(owner.getContext(), R.layout.news_main_layout);
        page.setContentView(view);
        pages.put(view, page);
        return view;
    }

    @Override
    public void onDestroyItemView(View view, int position, Object item)
    {
        // Expects a view created by onCreateItemView; removing the entry also lets the map drop
        // the view and page.
        pages.remove(view).release();
    }
}
