/*
 * Screen shell for the band plan. initShell inflates the layout and creates the delegate, and must
 * run before handleEvent or getShellHolder, which both use it. Events pass straight to the
 * delegate and always report false. The back key is taken over based on whether the plan has
 * started.
 */
package com.iflytek.elpmobile.app.plan;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.iflytek.elpmobile.R;
import com.iflytek.elpmobile.app.widget.dialog.AlertDialogBuilder;
import com.iflytek.elpmobile.framework.ui.entity.PageRouter;
import com.iflytek.elpmobile.framework.ui.impl.BaseShell;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;
import com.iflytek.elpmobile.utils.SharedPrefs;

public class ShellBandPlan extends BaseShell {

    private BandPlanDelegate controller = null;

    @Override
    public void initShell() {
        View layout = inflateContentView(false, R.layout.shell_band_plan);
        controller = new BandPlanDelegate(this, this, layout);
    }

    @Override
    public boolean handleEvent(Context context, int msgType, Object msgObj) {
        controller.dispatchMessage(context, msgType, msgObj);
        return false;
    }

    @Override
    public BaseShellHolder getShellHolder() {
        return controller;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // back key: once the plan is started go to page 4003, otherwise ask before quitting
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Once started, back opens route 4003. Before that, a dialog asks about quitting: OK
            // runs ExitConfirmListener and Cancel only closes the dialog.
            if (SharedPrefs.getBoolean("app_start_plan", false))
                PageRouter.getInstance().navigate(this.getActivity(), 4003, null);
            else
                new AlertDialogBuilder(this.getActivity()).setTitle("提示").setMessage("是否退出应用？").setPositiveButton("确定", new ExitConfirmListener(this)).setNegativeButton("取消", null).create().show();
            // Returning true consumes back, so the base shell never handles it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
