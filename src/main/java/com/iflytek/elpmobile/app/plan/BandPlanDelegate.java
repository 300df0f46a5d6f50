/*
 * Ties ShellBandPlan to its one BandPlanListPage. getCurrentPage always returns that page, and
 * initPages attaches it to the layout_device_list container. Messages from the shell go straight
 * to the page's handleMessage; the page's result is dropped and false is returned.
 */
package com.iflytek.elpmobile.app.plan;

import android.content.Context;
import android.view.View;

import com.iflytek.elpmobile.R;
import com.iflytek.elpmobile.framework.ui.impl.BasePage;
import com.iflytek.elpmobile.framework.ui.impl.BaseShell;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;

/**
 * Holds the band plan list page of ShellBandPlan.
 */
public class BandPlanDelegate extends BaseShellHolder {

    private BandPlanListPage list = null;
    final ShellBandPlan plan;

    public BandPlanDelegate(ShellBandPlan plan, BaseShell shell, View layout) {
        super(shell);
        this.plan = plan;
        list = new BandPlanListPage(this);
        setRootView(layout);
    }

    @Override
    public BasePage getCurrentPage() {
        return list;
    }

    public boolean dispatchMessage(Context context, int msgType, Object msgObj) {
        list.handleMessage(context, msgType, msgObj);
        return false;
    }

    @Override
    protected void onEnter() {
    }

    @Override
    protected void onLeave() {
    }

    @Override
    public void initPages() {
        addPage(list, R.id.layout_device_list);
    }
}
