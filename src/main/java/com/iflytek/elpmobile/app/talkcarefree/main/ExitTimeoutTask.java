/*
 * Timer task that sets the shell's exitPending flag back to false when it runs, on the timer's
 * thread.
 */
package com.iflytek.elpmobile.app.talkcarefree.main;

import java.util.TimerTask;

/**
 * Disarms the second Back press.
 */
final class ExitTimeoutTask extends TimerTask
{
    private final ShellTalkCareFree shell;

    ExitTimeoutTask(ShellTalkCareFree shell)
    {
        this.shell = shell;
    }

    @Override
    public void run()
    {
        shell.exitPending = false;
    }
}
