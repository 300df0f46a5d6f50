package com.iflytek.elpmobile.app.talkcarefree.main;

import java.util.TimerTask;

/**
 * Runs on the Timer thread; the label is hidden through the page's handler.
 */
final class ScrollIdleTask extends TimerTask
{
    private final PageChangeListener owner;

    ScrollIdleTask(PageChangeListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        if (!owner.userScrolling)
            owner.owner.handler.sendEmptyMessage(0);
    }
}
