/*
 * Runs when the exit dialog is confirmed: it clears the page router's stack, then finishes the
 * shell.
 */
package com.iflytek.elpmobile.app.plan;

import android.content.DialogInterface;

import com.iflytek.elpmobile.framework.ui.entity.PageRouter;

class ExitConfirmListener implements DialogInterface.OnClickListener {

    final ShellBandPlan shell;

    ExitConfirmListener(ShellBandPlan parent) {
        this.shell = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PageRouter.getInstance().clearStack(null);
        shell.finish();
    }
}
