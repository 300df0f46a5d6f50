/*
 * Handler that, on message 0, runs StartupChecker.prepare for the weakly held shell with true as
 * the flag, and passes other messages to the default Handler. ShellTalkCareFree.onResume posts
 * that message 100 ms after resuming.
 */
package com.iflytek.elpmobile.app.talkcarefree.main;

import android.os.Handler;
import android.os.Message;

import com.iflytek.elpmobile.app.talkcarefree.startup.StartupChecker;

import java.lang.ref.WeakReference;

/**
 * 延后执行的handler
 * 
 */
final class DelayedInitHandler extends Handler
{
    /**
     * Weak, so a queued message does not keep the shell alive; get() returns null once the shell
     * is collected, and that null is passed on as is.
     */
    private WeakReference<ShellTalkCareFree> shellRef;

    public DelayedInitHandler(ShellTalkCareFree shell)
    {
        shellRef = new WeakReference<ShellTalkCareFree>(shell);
    }

    @Override
    public void handleMessage(Message msg)
    {
        if (msg.what == 0)
        {
            StartupChecker.getInstance().prepare(shellRef.get(), true);
        }
        else
            super.handleMessage(msg);
    }
}
