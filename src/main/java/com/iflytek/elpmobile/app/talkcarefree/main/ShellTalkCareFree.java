/*
 * Activity shell for the app. initShell sets up system info and the global plan state, inflates
 * the root view, wraps it in TalkCareFreeScreen, and starts the Umeng update check with updates
 * allowed off Wi-Fi. handleEvent forwards every event to the screen. The back key must be pressed
 * a second time to exit. onResume schedules startup preparation whenever the startup checker
 * reports the app as not ready.
 */
package com.iflytek.elpmobile.app.talkcarefree.main;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.iflytek.elpmobile.app.talkcarefree.R;
import com.iflytek.elpmobile.app.talkcarefree.startup.StartupChecker;
import com.iflytek.elpmobile.framework.ui.entity.PageRouter;
import com.iflytek.elpmobile.framework.ui.impl.BaseShell;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.GlobalVariables;
import com.iflytek.elpmobile.utils.system.SystemInfo;
import com.umeng.update.UmengUpdateAgent;

import java.util.Timer;

public class ShellTalkCareFree extends BaseShell
{
    private TalkCareFreeScreen screen = null;
    /**
     * Set by the first back press; while it is true, the next back press exits. ExitTimeoutTask is
     * scheduled with this shell 3000 ms after the first press.
     */
    boolean exitPending = false;

    @Override
    public void initShell()
    {
        SystemInfo.init(this);
        GlobalVariables.onInit();

        View contentView = inflateContentView(false, R.layout.viewpager_gallery_item);
        screen = new TalkCareFreeScreen(this, this, contentView);
        UmengUpdateAgent.update(this);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
    }

    @Override
    public boolean handleEvent(Context context, int eventId, Object eventParam)
    {
        screen.dispatchEvent(context, eventId, eventParam);
        return false;
    }

    @Override
    public BaseShellHolder getShellHolder()
    {
        return screen;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key returns true, so the first press is consumed and does not close the
        // activity.
        boolean handled = true;

        switch (keyCode)
        {
        case KeyEvent.KEYCODE_BACK:
            if (exitPending)
            {
                // Before finishing, the plan is saved and the router's current page is cleared.
                GlobalVariables.savePlan();
                PageRouter.getInstance().setCurrentPage(null);
                finish();
            }
            else
            {
                exitPending = true;
                Toast.makeText(this, "再按一次返回键将退出听说无忧", Toast.LENGTH_SHORT).show();
                // Each first back press creates a new Timer, which runs the task on its own thread
                // after 3000 ms.
                new Timer().schedule(new ExitTimeoutTask(this), 3000);
            }
            break;

        default:
            handled = super.onKeyDown(keyCode, event);
            break;
        }

        return handled;
    }

    @Override
    public void onPause()
    {
        super.onPause();

    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (!StartupChecker.getInstance().isReady(this))
        {
            // Posting message 0 with a 100 ms delay runs preparation after onResume has returned,
            // on this thread's looper.
            new DelayedInitHandler(this).sendEmptyMessageDelayed(0, 100);
        }
    }

}
