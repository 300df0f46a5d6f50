/*
 * Robolectric test of the news calendar screen. Picking a day moves an open main screen's date
 * gallery; with no main screen, it instead starts an intent carrying event 2001 and a day count.
 * Back on the calendar opens the main screen.
 */
package com.iflytek.elpmobile.app.calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.elpmobile.app.plan.PlanDay;
import com.iflytek.elpmobile.app.talkcarefree.main.ShellTalkCareFree;
import com.iflytek.elpmobile.framework.ui.entity.PageRouter;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.GlobalVariables;
import com.iflytek.elpmobile.utils.SharedPrefs;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;

/** The calendar shell; a picked day moves the main gallery (2001); Back opens the main shell. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

	@After
	public void clearShells() {
		// Resets PageRouter's screen stack so screens from one test do not carry into the next.
		PageRouter.getInstance().clearStack(null);
	}

	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The calendar's last day cell (this month's last day). */
	private static View lastDay(ShellNewsCalendar shell) {
		ViewGroup calendar = shell.findViewById(R.id.calendar);
		ViewGroup week = (ViewGroup) calendar.getChildAt(calendar.getChildCount() - 1);
		return week.getChildAt(week.getChildCount() - 1);
	}

	@Test
	public void pickedDayMovesMainGalleryAndBackOpensIt() {
		PlanDay[] days = new PlanDay[30];
		for (int n = 0; n < 30; n++) {
			days[n] = new PlanDay();
			// Only the first three days are unlocked, which gives the main gallery three pages.
			days[n].setUnlocked(n < 3);
		}
		GlobalVariables.setBandPlanItems(days);
		// The started flag keeps the main screen from opening the plan list.
		SharedPrefs.putBoolean("app_start_plan", true);
		ShellTalkCareFree main = Robolectric.buildActivity(ShellTalkCareFree.class).setup().get();
		GalleryViewPager gallery = main.findViewById(R.id.date_gallery);
		ShellNewsCalendar shell = Robolectric.buildActivity(ShellNewsCalendar.class).setup().get();
		lastDay(shell).performClick();
		// With three pages, index 2 is the gallery's last page.
		assertEquals(2, gallery.getCurrentItem());
		assertTrue(shell.isFinishing());
		// Drains one started intent so the reads that follow see only later starts.
		next();

		// Once the main screen is finishing, the pick is expected to send event 2001 through a
		// started intent instead.
		main.finish();
		shell = Robolectric.buildActivity(ShellNewsCalendar.class).setup().get();
		View cell = lastDay(shell);
		cell.performClick();
		Calendar date = (Calendar) cell.getTag();
		// Whole days from the fixed start date to the picked cell's date. Calendar months start at
		// 0, so the +1 converts to LocalDate's 1-based month.
		long since = ChronoUnit.DAYS.between(LocalDate.of(2013, 5, 1), LocalDate.of(date.get(Calendar.YEAR),
				date.get(Calendar.MONTH) + 1, date.get(Calendar.DATE)));
		Intent picked = next();
		assertEquals(2001, picked.getIntExtra(PageRouter.EXTRA_EVENT_ID, 0));
		// The parameter travels as a serializable Integer, which is unboxed and widened here to
		// compare with the long count.
		assertEquals(since, (long) (Integer) picked.getSerializableExtra(PageRouter.EXTRA_EVENT_PARAM));

		// Back is consumed (returns true) and starts the main screen.
		assertTrue(shell.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertEquals(ShellTalkCareFree.class.getName(), next().getComponent().getClassName());
	}
}
