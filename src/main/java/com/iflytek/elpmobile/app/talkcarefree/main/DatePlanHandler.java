/*
 * Main-thread handler that hides the owner page's date label on any message, whatever its code.
 */
package com.iflytek.elpmobile.app.talkcarefree.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Hides the date label on the UI thread.
 */
final class DatePlanHandler extends Handler
{
    private final DatePlanPage owner;

    DatePlanHandler(DatePlanPage owner)
    {
        // Bound to the main looper so the view change happens on the UI thread even when messages
        // come from a timer thread.
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg)
    {
        owner.dateLabel.setVisibility(View.INVISIBLE);
    }
}
