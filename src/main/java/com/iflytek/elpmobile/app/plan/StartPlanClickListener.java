package com.iflytek.elpmobile.app.plan;

import android.view.View;

import com.iflytek.elpmobile.R;
import com.iflytek.elpmobile.app.widget.dialog.AlertDialogBuilder;

/**
 * Opens the start confirmation when the start button is clicked; clicks from other view ids do
 * nothing.
 */
class StartPlanClickListener implements View.OnClickListener {

    final BandPlanListPage page;

    StartPlanClickListener(BandPlanListPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_start_plan:
            // The OK label sits on the negative button, which carries StartPlanConfirmListener;
            // the positive button, labelled cancel, only dismisses the dialog.
            new AlertDialogBuilder(page.getContext()).setTitle("温馨提示").setMessage("从今天起，我决心启动30天冲刺计划，每天学完规定内容，扎扎实实过六级！").setPositiveButton("取消", null).setNegativeButton("确定", new StartPlanConfirmListener(this)).create().show();
            break;
        default:
            break;
        }
    }

}
