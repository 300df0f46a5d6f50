/*
 * Robolectric tests of the thirty-day band plan. On a fresh install the main screen opens the plan
 * list, where every day starts locked until the start button and its confirm dialog unlock day 1
 * and store the started flag. Other tests cover taps on locked and unlocked rows, Back on the list
 * before and after the plan starts, and how day progress counts done items. Helpers drive the
 * flow: firstUse builds the main screen and the list, start confirms the plan, reopen builds a new
 * list screen, and tap clicks a row through its adapter.
 */
package com.iflytek.elpmobile.app.plan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.elpmobile.R;
import com.iflytek.elpmobile.app.talkcarefree.main.ShellTalkCareFree;
import com.iflytek.elpmobile.framework.ui.entity.PageRouter;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.GlobalVariables;
import com.iflytek.elpmobile.utils.SharedPrefs;

import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;

/** The plan list on first use, starting the plan, its taps, its Back, day progress. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

	private ShellTalkCareFree main;

	@After
	public void clearShells() {
		// Resets PageRouter's screen stack so one test's screens do not affect the next.
		PageRouter.getInstance().clearStack(null);
	}

	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static void idle(long ms) {
		// Advances the main looper's clock by ms and runs the messages due by then, such as the
		// delayed plan-list start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A fresh install: the main shell's resume opens the plan list 100 ms later. */
	private ShellBandPlan firstUse() {
		GlobalVariables.setBandPlanItems(null);
		main = Robolectric.buildActivity(ShellTalkCareFree.class).setup().get();
		// Nothing starts during setup; the plan list starts only after the 100 ms delay.
		assertNull(next());
		idle(100);
		Intent started = next();
		assertEquals(ShellBandPlan.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(ShellBandPlan.class, started).setup().get();
	}

	private static void start(ShellBandPlan plan) {
		plan.findViewById(R.id.btn_start_plan).performClick();
		// The confirm action is the dialog's negative button, so its label is checked before the
		// click.
		Button ok = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("确定", ok.getText());
		ok.performClick();
		// idle(0) runs messages the confirmation has already posted, without advancing time.
		idle(0);
	}

	private static ListView reopen() {
		return Robolectric.buildActivity(ShellBandPlan.class).setup().get().findViewById(R.id.layout_band_plan_list);
	}

	private static View row(ListView list, int n) {
		// Builds a fresh row view from the adapter, so the row reflects the current item state
		// without a layout pass.
		return list.getAdapter().getView(n, null, list);
	}

	private static void tap(ListView list, int n) {
		// performItemClick needs a row view; position and id are both n.
		list.performItemClick(row(list, n), n, n);
	}

	private GalleryViewPager gallery() {
		return main.findViewById(R.id.date_gallery);
	}

	@Test
	public void firstUseOpensLockedPlanList() {
		ShellBandPlan plan = firstUse();
		ListView list = plan.findViewById(R.id.layout_band_plan_list);
		assertEquals(30, list.getAdapter().getCount());
		Calendar day = Calendar.getInstance();
		// Day n is expected n days after today, compared by day of year, and every day is locked
		// before the plan starts.
		for (int n = 0; n < 30; n++, day.add(Calendar.DATE, 1)) {
			PlanDay item = (PlanDay) list.getAdapter().getItem(n);
			assertFalse(item.isUnlocked());
			assertEquals(day.get(Calendar.DAY_OF_YEAR), item.getDate().get(Calendar.DAY_OF_YEAR));
		}
		assertEquals("Day 1", ((TextView) row(list, 0).findViewById(R.id.text_day)).getText().toString());
		// On a locked day, view_cover is visible.
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.view_cover).getVisibility());
		assertTrue(plan.findViewById(R.id.btn_start_plan).isShown());
	}

	@Test
	public void confirmStartsPlanKeptAcrossRestart() {
		ShellBandPlan plan = firstUse();
		start(plan);
		assertTrue(GlobalVariables.getBandPlanItems()[0].isUnlocked());
		assertEquals(View.GONE, plan.findViewById(R.id.layout_start_plan).getVisibility());
		assertTrue(SharedPrefs.getBoolean("app_start_plan", false));
		// Only day 1 is unlocked after starting, so the main gallery shows one page.
		assertEquals(1, gallery().getAdapter().getCount());
		assertTrue(plan.isFinishing());
		assertEquals(ShellTalkCareFree.class.getName(), next().getComponent().getClassName());

		// Simulates a restart: the in-memory plan is dropped, yet the stored started flag keeps
		// the plan list from opening and the gallery at one page.
		GlobalVariables.setBandPlanItems(null);
		main = Robolectric.buildActivity(ShellTalkCareFree.class).setup().get();
		idle(100);
		assertNull(next());
		assertEquals(1, gallery().getAdapter().getCount());
	}

	@Test
	public void planListTaps() {
		ShellBandPlan plan = firstUse();
		tap(plan.findViewById(R.id.layout_band_plan_list), 0);
		// A tap before the plan starts gives a toast asking to start the plan first.
		assertEquals("请先启动学习计划", ShadowToast.getTextOfLatestToast());
		// Unlocking day 2 before starting leaves days 1 and 2 unlocked, so day 3 is the first
		// locked row.
		GlobalVariables.getBandPlanItems()[1].setUnlocked(true);
		start(plan);
		ListView list = reopen();
		String lock = "DAY 3的学习内容还没有解锁，请先完成DAY 2的学习评测哦";
		// Repeated taps on locked day 3 alternate toasts: the lock message, a hint on how to
		// unlock, then the lock message again.
		for (String msg : new String[] { lock, "听完或者说完当天的所有学习内容都可以解锁哦", lock }) {
			tap(list, 2);
			assertEquals(msg, ShadowToast.getTextOfLatestToast());
		}
		// Locked taps leave the gallery on page 0; tapping unlocked day 2 moves it to page 1.
		assertEquals(0, gallery().getCurrentItem());
		tap(list, 1);
		assertEquals(1, gallery().getCurrentItem());
	}

	@Test
	public void backOnPlanList() {
		ShellBandPlan plan = firstUse();
		// Back before the plan starts asks for confirmation, and the positive button finishes both
		// the list and the main screen.
		plan.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(plan.isFinishing() && main.isFinishing());

		start(firstUse());
		// Discards the main-screen start made when the plan was confirmed.
		next();
		ShellBandPlan again = Robolectric.buildActivity(ShellBandPlan.class).setup().get();
		again.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		Intent back = next();
		assertEquals(ShellTalkCareFree.class.getName(), back.getComponent().getClassName());
		// CLEAR_TOP returns to the existing main screen instead of stacking a new one, which is
		// why main must not be finishing.
		assertNotEquals(0, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertTrue(again.isFinishing());
		assertFalse(main.isFinishing());
	}

	@Test
	public void dayProgressCountsEachItemOnce() {
		start(firstUse());
		PlanDay[] days = GlobalVariables.getBandPlanItems();
		for (long id : new long[] { 101, 102, 103 })
			assertTrue(days[0].registerFlag(id));
		// Only registered ids can be marked done; 101 was registered just above.
		assertTrue(days[0].markItemDone(101));
		// registerFlag returns false for an id already registered on that day.
		assertFalse(days[0].registerFlag(101));
		days[0].markItemDone(101);
		days[0].markItemDone(102);
		// Marking an id that was never registered fails and counts nothing.
		assertFalse(days[0].markItemDone(999));
		// 101 was marked twice but counts once, so 101 and 102 give 2.
		assertEquals(2, days[0].getProgress());
		days[1].registerFlag(201);
		days[1].markItemDone(201);
		ListView list = reopen();
		// Expected row text: day 1, with two items done, reads 40%; day 2 reads 0% even though its
		// one registered item was marked done.
		assertEquals("40%", ((TextView) row(list, 0).findViewById(R.id.text_progress)).getText().toString());
		assertEquals("0%", ((TextView) row(list, 1).findViewById(R.id.text_progress)).getText().toString());
	}
}
