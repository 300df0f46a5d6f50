/*
 * Shows the 30-day plan and gates use on the "app_start_plan" preference. On first use the
 * constructor builds 30 days starting today and stores them in GlobalVariables; later runs reload
 * them from there instead. Until the plan starts, onCreate shows the start panel and item taps
 * only toast a reminder. After that, unlocked days open route 2001 with their position, and locked
 * days alternate between two hint toasts. Message 2003 redraws the rows.
 */
package com.iflytek.elpmobile.app.plan;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.iflytek.elpmobile.R;
import com.iflytek.elpmobile.framework.ui.entity.PageRouter;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;
import com.iflytek.elpmobile.framework.ui.impl.BasePage;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.GlobalVariables;
import com.iflytek.elpmobile.utils.SharedPrefs;

import java.util.Calendar;

public class BandPlanListPage extends BasePage implements AdapterView.OnItemClickListener {

    BandPlanAdapter adapter;
    private ListView listView;

    private Button startButton;

    PlanDay[] days;

    /**
     * Entry i becomes the title of days[i], so position 0 is "Day 1".
     */
    private final String[] dayLabels = new String[] { "Day 1", "Day 2", "Day 3", "Day 4", "Day 5", "Day 6", "Day 7", "Day 8", "Day 9", "Day 10", "Day 11", "Day 12", "Day 13", "Day 14", "Day 15", "Day 16", "Day 17", "Day 18", "Day 19", "Day 20", "Day 21", "Day 22", "Day 23", "Day 24", "Day 25", "Day 26", "Day 27", "Day 28", "Day 29", "Day 30" };

    /**
     * One flag per day, flipped on each tap of a locked day, so that day's toast alternates
     * between two messages.
     */
    private final boolean[] showUnlockHint = new boolean[30];

    public BandPlanListPage(BaseShellHolder holder) {
        super(holder);
        if (!SharedPrefs.getBoolean("app_start_plan", false)) {
            Calendar c;
            // days, dayLabels and showUnlockHint each hold 30 entries, and the list position indexes all
            // three.
            days = new PlanDay[30];
            for (int i = 0; i < 30; i++) {
                // Each day gets its own Calendar. add(DATE, i) rolls across months, so January 30
                // plus 3 gives February 2 in a non-leap year.
                c = Calendar.getInstance();
                c.add(Calendar.DATE, i);
                days[i] = new PlanDay();
                days[i].setTitle(dayLabels[i]);
                days[i].setDate(c);
            }
            // New days start locked, since unlocked defaults to false; day 1 is unlocked only when
            // the start is confirmed.
            GlobalVariables.setBandPlanItems(days);
        } else
            days = GlobalVariables.getBandPlanItems();
    }

    @Override
    public void onCreate() {
        adapter = new BandPlanAdapter(getContext());
        // The constructor has already filled days, so the adapter never sees a null array here.
        adapter.setDays(days);
        listView = (ListView) findView(R.id.layout_band_plan_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // 首次使用
        if (!SharedPrefs.getBoolean("app_start_plan", false)) {
            startButton = (Button) findView(R.id.btn_start_plan);
            startButton.setOnClickListener(new StartPlanClickListener(this));
        } else
            findView(R.id.layout_start_plan).setVisibility(View.GONE);
    }

    public boolean handleMessage(Context context, int msgType, Object msgObj) {
        switch (msgType) {
        // Redraws rows so progress or unlock changes on the shared PlanDay objects appear.
        case 2003:
            adapter.notifyDataSetChanged();
            break;
        default:
            break;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!SharedPrefs.getBoolean("app_start_plan", false))
            Toast.makeText(getContext(), "请先启动学习计划", Toast.LENGTH_LONG).show();
        else {
            if (days[position].isUnlocked()) {
                PageRouter.getInstance().navigate(getContext(), 2001, position);
            } else {
                String msg = "";
                // For locked Day 3 (position 2), the first tap finds the flag false and says Day
                // 2's test must be done first, then sets the flag. The next tap explains that
                // finishing the day's content unlocks it. Position 0 has no earlier day, so its
                // message names only Day 1.
                if (showUnlockHint[position])
                    msg = "听完或者说完当天的所有学习内容都可以解锁哦";
                else if (0 == position)
                    msg = String.format("DAY %d的学习内容还没有解锁", position + 1);
                else
                    msg = String.format("DAY %d的学习内容还没有解锁，请先完成DAY %d的学习评测哦", position + 1, position);
                showUnlockHint[position] = !showUnlockHint[position];
                Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
            }
        }
    }

}
