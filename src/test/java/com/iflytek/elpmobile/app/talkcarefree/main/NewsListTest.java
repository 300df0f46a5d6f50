/*
 * Tests how a main gallery page fills its news list, both with the server on port 8010 running and
 * with no server at all. Each test starts from a 30-day plan with two unlocked days and the
 * started-plan flag set, then builds a main shell and reads its first gallery page. The loading
 * indicator must be hidden whether or not the fetch succeeds.
 */
package com.iflytek.elpmobile.app.talkcarefree.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.elpmobile.TestSupport;
import com.iflytek.elpmobile.app.plan.PlanDay;
import com.iflytek.elpmobile.app.talkcarefree.R;
import com.iflytek.elpmobile.framework.ui.entity.PageRouter;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.GlobalVariables;
import com.iflytek.elpmobile.utils.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A main gallery page loads its day's news from the server stand-in and shows them. */
@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

	@Before
	public void startedPlanWithTwoDays() {
		// The first two days are unlocked and the rest stay locked.
		PlanDay[] days = new PlanDay[30];
		for (int n = 0; n < 30; n++) {
			days[n] = new PlanDay();
			days[n].setUnlocked(n < 2);
		}
		GlobalVariables.setBandPlanItems(days);
		SharedPrefs.putBoolean("app_start_plan", true);
	}

	@After
	public void clearShells() {
		PageRouter.getInstance().clearStack(null);
	}

	/** The gallery page of the first day (2013-05-01). */
	private static View firstPage() {
		// A new main shell per call; child 0 of the gallery is the page for the first plan day.
		ShellTalkCareFree shell = Robolectric.buildActivity(ShellTalkCareFree.class).setup().get();
		return ((ViewGroup) shell.findViewById(R.id.date_gallery)).getChildAt(0);
	}

	@Test
	public void pageLoadsRegistersAndShowsDayNews() throws Exception {
		StubServer server = StubServer.start(8010);
		try {
			View page = firstPage();
			ViewGroup rows = page.findViewById(R.id.news_layout);
			// The rows are filled asynchronously, so the test waits for them before checking the
			// loading indicator and the row count.
			TestSupport.idleUntil(() -> rows.getChildCount() > 0);
			assertEquals(View.GONE, page.findViewById(R.id.loading).getVisibility());
			assertEquals(3, rows.getChildCount());
			assertEquals("Workers around the world mark May Day", ((TextView) rows.getChildAt(0)).getText().toString());
			PlanDay day1 = GlobalVariables.getBandPlanItems()[0];
			// Loading the page must have registered ids 101, 102 and 103 with day 1's plan, so
			// `markItemDone` accepts each of them. Id 201 was not listed, so it is refused.
			// Because `&&` stops at the first false, a failure on 101 leaves the later ids
			// untried.
			assertTrue(day1.markItemDone(101) && day1.markItemDone(102) && day1.markItemDone(103));
			assertFalse(day1.markItemDone(201));
		} finally {
			server.stop();
		}
	}

	@Test
	public void serverDownHidesLoadingWithoutRows() throws Exception {
		// With no server on port 8010 the fetch fails. The loading view must still reach `GONE`,
		// and no rows may be added.
		View page = firstPage();
		View loading = page.findViewById(R.id.loading);
		TestSupport.idleUntil(() -> loading.getVisibility() == View.GONE);
		assertEquals(0, ((ViewGroup) page.findViewById(R.id.news_layout)).getChildCount());
	}
}
