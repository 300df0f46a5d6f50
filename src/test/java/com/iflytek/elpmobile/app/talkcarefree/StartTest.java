/*
 * Robolectric test that starts the launcher screen against the stub server on port 8010, with a
 * saved thirty-day plan whose first three days are unlocked. The gallery must hold one page per
 * unlocked day and start on the first. The test then waits for the first page's news rows to load
 * and prints their titles.
 */
package com.iflytek.elpmobile.app.talkcarefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.elpmobile.app.plan.PlanDay;
import com.iflytek.elpmobile.app.talkcarefree.main.ShellTalkCareFree;
import com.iflytek.elpmobile.TestSupport;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.GlobalVariables;
import com.iflytek.elpmobile.utils.SharedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import stubserver.StubServer;

/** The app starts and its launcher shell shows the gallery of unlocked plan days. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private StubServer server;

	@Before
	public void startServer() throws Exception {
		server = StubServer.start(8010);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void launcherShowsGalleryOfUnlockedDays() throws Exception {
		PlanDay[] days = new PlanDay[30];
		for (int n = 0; n < 30; n++) {
			days[n] = new PlanDay();
			days[n].setUnlocked(n < 3);
		}
		GlobalVariables.setBandPlanItems(days);
		// Persists the plan through GlobalVariables as well as holding it in memory.
		GlobalVariables.savePlan();
		// With the started flag set, the main screen is expected to show the gallery rather than
		// open the plan list.
		SharedPrefs.putBoolean("app_start_plan", true);

		ShellTalkCareFree shell = Robolectric.buildActivity(ShellTalkCareFree.class).setup().get();

		GalleryViewPager pager = (GalleryViewPager) shell.findViewById(R.id.date_gallery);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(0, pager.getCurrentItem());
		final ViewGroup rows = (ViewGroup) pager.getChildAt(0).findViewById(R.id.news_layout);
		// News rows arrive asynchronously from the stub server, so the test idles the main looper
		// until at least one row exists.
		TestSupport.idleUntil(() -> rows.getChildCount() > 0);
		StringBuilder screen = new StringBuilder("Main screen: " + pager.getAdapter().getCount()
				+ " plan days; day 1 news:");
		for (int n = 0; n < rows.getChildCount(); n++) {
			// Each row is read as a TextView holding one title.
			screen.append("\n  ").append(((TextView) rows.getChildAt(n)).getText());
		}
		System.out.println(screen);
	}
}
