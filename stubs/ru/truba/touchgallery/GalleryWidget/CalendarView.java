// Stand-in for the touch-gallery library's calendar: this month's days as a grid of clickable cells.
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class CalendarView extends LinearLayout implements View.OnClickListener {
	private DatePickListener listener;

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		Calendar now = Calendar.getInstance();
		Calendar day = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1);
		int blanks = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
		LinearLayout row = null;
		for (int cell = 0; day.get(Calendar.MONTH) == now.get(Calendar.MONTH); cell++) {
			if (cell % 7 == 0) {
				row = new LinearLayout(context);
				row.setWeightSum(7);
				addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
			TextView text = new TextView(context);
			text.setGravity(Gravity.CENTER);
			if (cell >= blanks) {
				text.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
				text.setTag(day.clone());
				text.setOnClickListener(this);
				day.add(Calendar.DATE, 1);
			}
			row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
		}
	}

	public void setDatePickListener(DatePickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		listener.onDatePicked((Calendar) view.getTag());
	}
}
