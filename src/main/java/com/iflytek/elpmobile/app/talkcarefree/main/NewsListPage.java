/*
 * Shows the news list for one date. setDate must be called before onCreate, because onCreate reads
 * the date text to start Diector.loadNewsList with this page as the listener. onSuccess reads the
 * loaded group for the date, registers each nonzero news id as a flag on the matching plan day,
 * hides the loading view and fills MainNewsLayout. Both callbacks check that the date is set, so
 * results that arrive after release are ignored.
 */
package com.iflytek.elpmobile.app.talkcarefree.main;

import android.view.View;

import com.iflytek.elpmobile.app.plan.PlanDay;
import com.iflytek.elpmobile.app.talkcarefree.R;
import com.iflytek.elpmobile.framework.ui.impl.BasePage;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;
import com.iflytek.elpmobile.logicmodule.talkcarefree.diector.Diector;
import com.iflytek.elpmobile.logicmodule.talkcarefree.diector.NewsGroup;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.DateInfo;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.GlobalVariables;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.NewsInfo;
import com.iflytek.elpmobile.logicmodule.talkcarefree.ui.MainNewsLayout;
import com.iflytek.elpmobile.utils.request.RequestHandler;
import com.iflytek.elpmobile.utils.request.RequestListener;

import java.util.List;

import ru.truba.touchgallery.GalleryWidget.LoadingView;

public class NewsListPage extends BasePage implements RequestListener
{
    private DateInfo date = null;
    private LoadingView loading = null;
    private MainNewsLayout newsLayout = null;
    private RequestHandler loader = new RequestHandler();

    public NewsListPage(BaseShellHolder shellHolder)
    {
        super(shellHolder);
        layoutId = R.layout.news_main_layout;
    }

    /**
     * Uses the number after the last '-' in the date text as a day of the month and returns the
     * plan item at day minus 1. For example, text ending in "-03" gives 3, so plans[2]. It expects
     * the date to be set; onSuccess checks this before calling.
     */
    private PlanDay findCurrentPlan()
    {
        PlanDay[] plans = GlobalVariables.getBandPlanItems();
        if (plans == null)
            return null;
        String date = this.date.getText();
        String[] parts = date.split("-");
        date = parts[parts.length - 1];
        int day = Integer.parseInt(date);
        return plans[day - 1];// Left shift 1 day
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        loading = (LoadingView) findView(R.id.loading);
        loading.addProgressView();
        loading.show();

        newsLayout = (MainNewsLayout) findView(R.id.news_layout);
        newsLayout.setDateInfo(date);

        loader.setListener(this);
        Diector.getInstance().loadNewsList(date.getText(), loader);
    }

    public void setDate(DateInfo infoDate)
    {
        this.date = infoDate;
    }

    @Override
    public void onClick(View v)
    {

    }

    /**
     * Clears the layout's views and drops every reference. After this, the null date makes both
     * request callbacks do nothing.
     */
    public void release()
    {
        if (newsLayout != null)
        {
            newsLayout.clearView();
            newsLayout = null;
        }
        shellHolder = null;
        date = null;
        loading = null;
        loader = null;
    }

    @Override
    public void onFailure(String err, int errid, String param)
    {
        // The date check keeps a callback that arrives after release from touching the nulled
        // loading view.
        if (this.date != null)
            loading.hide();
    }

    @Override
    public void onSuccess(String date)
    {
        if (this.date != null)
        {
            NewsGroup group = Diector.getInstance().queryNewsList(this.date.getText());
            // With no group for the date, only the loading view is hidden and the layout stays
            // empty.
            if (group == null)
            {
                loading.hide();
                return;
            }
            PlanDay planItem = findCurrentPlan();
            if (planItem != null)
            {
                List<NewsInfo> newsList = group.getNewsList();
                for (NewsInfo newsInfo : newsList)
                {
                    long newsId = newsInfo.getNewsId();
                    // News id 0 is skipped and never registered as a flag.
                    if (newsId != 0)
                        planItem.registerFlag(newsId);
                }
            }

            loading.hide();
            newsLayout.setNewsGroup(group);
            newsLayout.loadView();
        }
    }
}
