package com.iflytek.elpmobile.app.talkcarefree.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.Timer;

public class PageChangeListener implements ViewPager.OnPageChangeListener
{
    final DatePlanPage owner;
    boolean userScrolling;
    private final Timer timer = new Timer(true);

    public PageChangeListener(DatePlanPage owner)
    {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        owner.checkPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        switch (state)
        {
        // Dragging shows the date label at once. Going idle schedules ScrollIdleTask after 1000 ms
        // on the listener's one Timer thread, not the UI thread.
        case ViewPager.SCROLL_STATE_DRAGGING:
            userScrolling = true;
            owner.dateLabel.setVisibility(View.VISIBLE);
            break;

        case ViewPager.SCROLL_STATE_IDLE:
            userScrolling = false;
            timer.schedule(new ScrollIdleTask(this), 1000);
            break;
        }
    }

}
