/*
 * Shows an array of PlanDay entries as list rows. Each row gets the day's title, a "Mon. D" date
 * label, and one of two looks: an unlocked icon with a blue progress icon and percentage, or a
 * cover with a lock and a grey "0%". setDays must run before the list asks for rows, because
 * getCount and getView read the array directly.
 */
package com.iflytek.elpmobile.app.plan;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.elpmobile.R;

import java.util.Calendar;

public class BandPlanAdapter extends BaseAdapter {

    /**
     * Indexed by Calendar.MONTH, which starts at zero, so 0 gives "Jan." and 11 gives "Dec.".
     */
    public static final String[] MONTHS = { "Jan.", "Feb.", "Mar.", "Apr.", "May.", "June", "July", "Aug.", "Sep.", "Oct.", "Nov.", "Dec." };

    private PlanDay[] days;
    private Context context;
    private LayoutInflater inflater;

    public BandPlanAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's array reference, so changes to its PlanDay objects show up once
     * notifyDataSetChanged redraws the rows.
     */
    public void setDays(PlanDay[] items) {
        days = items;
    }

    @Override
    public int getCount() {
        // With no prior setDays the array is null and this throws.
        return days.length;
    }

    @Override
    public Object getItem(int position) {
        return days[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, matching the index used for getItem.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;

        // A recycled row is reused as-is; a new one is inflated only when the list has none to
        // offer.
        if (null == convertView) {
            v = inflater.inflate(R.layout.item_band_plan, null);
        } else {
            v = convertView;
        }

        PlanDay day = days[position];

        TextView tv = (TextView) v.findViewById(R.id.text_day);
        tv.setText(day.getTitle());

        Calendar date = day.getDate();
        // A date of March 5 reads MONTHS[2] and DATE 5, giving "Mar. 5".
        String str = String.format("%s %d", MONTHS[date.get(Calendar.MONTH)], date.get(Calendar.DATE));
        tv = (TextView) v.findViewById(R.id.text_date);
        tv.setText(str);

        // a cover for locking days
        View cover = v.findViewById(R.id.view_cover);

        ImageView iconLock = (ImageView) v.findViewById(R.id.icon_lock);
        ImageView iconProgress = (ImageView) v.findViewById(R.id.icon_progress);
        TextView textProgress = (TextView) v.findViewById(R.id.text_progress);

        if (day.isUnlocked()) {
            cover.setVisibility(View.INVISIBLE);
            iconLock.setImageResource(R.drawable.band_plan_unlocked);
            int progress = day.getProgress();
            int id = R.drawable.band_plan_progress_0;
            String value = "0%";
            // Progress counts items done through PlanDay.markItemDone, and each step is 20%, so 3
            // gives the 60% icon and text. A value outside 0–5 keeps the 0% defaults set just
            // above.
            switch (progress) {
            case 0:
                id = R.drawable.band_plan_progress_0;
                value = "0%";
                break;
            case 1:
                id = R.drawable.band_plan_progress_20;
                value = "20%";
                break;
            case 2:
                id = R.drawable.band_plan_progress_40;
                value = "40%";
                break;
            case 3:
                id = R.drawable.band_plan_progress_60;
                value = "60%";
                break;
            case 4:
                id = R.drawable.band_plan_progress_80;
                value = "80%";
                break;
            case 5:
                id = R.drawable.band_plan_progress_100;
                value = "100%";
                break;
            }
            iconProgress.setImageResource(id);
            textProgress.setText(value);
            textProgress.setTextColor(Color.parseColor("#0bb2ff"));
        } else {
            // A locked day shows the empty icon and grey "0%" whatever progress it stores.
            cover.setVisibility(View.VISIBLE);
            iconLock.setImageResource(R.drawable.band_plan_locked);
            iconProgress.setImageResource(R.drawable.band_plan_progress_empty);
            textProgress.setText("0%");
            textProgress.setTextColor(Color.parseColor("#c7c7c7"));
        }

        return v;
    }

}
