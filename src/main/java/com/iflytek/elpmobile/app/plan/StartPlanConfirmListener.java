/*
 * Starts the plan once the dialog is confirmed. It hides the start panel, unlocks the first day,
 * redraws the list, saves the plan, sets the started preference, then opens route 2002.
 */
package com.iflytek.elpmobile.app.plan;

import android.content.DialogInterface;
import android.view.View;

import com.iflytek.elpmobile.R;
import com.iflytek.elpmobile.framework.ui.entity.PageRouter;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.GlobalVariables;
import com.iflytek.elpmobile.utils.SharedPrefs;

class StartPlanConfirmListener implements DialogInterface.OnClickListener {

    final StartPlanClickListener parent;

    StartPlanConfirmListener(StartPlanClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.page.findView(R.id.layout_start_plan).setVisibility(View.GONE);
        parent.page.days[0].setUnlocked(true);
        parent.page.adapter.notifyDataSetChanged();
        GlobalVariables.savePlan();
        // From here, list taps open unlocked days, back goes to route 4003, and new list pages
        // load days from GlobalVariables instead of rebuilding them.
        SharedPrefs.putBoolean("app_start_plan", true);
        PageRouter.getInstance().navigate(parent.page.getContext(), 2002, null);
    }
}
