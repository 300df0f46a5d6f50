/*
 * Tests two timing behaviours of the main shell: the date label shown while the gallery is
 * dragged, and exit by pressing Back twice. Each test gets a fresh shell over a 30-day plan whose
 * first two days are unlocked. Both tests wait in real time (`Thread.sleep`,
 * `TestSupport.idleUntil`), so they take a few seconds. The router stack is cleared afterwards.
 */
package com.iflytek.elpmobile.app.talkcarefree.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;

/** The main gallery's date label while dragging, and Back twice to exit. */
@RunWith(RobolectricTestRunner.class)
public class MainGalleryTest {

	/**
	 * A fresh shell for each test, built in `startedPlan`.
	 */
	private ShellTalkCareFree shell;

	@Before
	public void startedPlan() {
		PlanDay[] days = new PlanDay[30];
		for (int n = 0; n < 30; n++) {
			days[n] = new PlanDay();
			// Two unlocked days. The exit test later unlocks day index 2 to see whether the change
			// is saved.
			days[n].setUnlocked(n < 2);
		}
		GlobalVariables.setBandPlanItems(days);
		SharedPrefs.putBoolean("app_start_plan", true);
		shell = Robolectric.buildActivity(ShellTalkCareFree.class).setup().get();
	}

	@After
	public void clearShells() {
		PageRouter.getInstance().clearStack(null);
	}

	@Test
	public void dragShowsDateLabelUntilIdleForOneSecond() throws Exception {
		GalleryViewPager pager = shell.findViewById(R.id.date_gallery);
		View label = shell.findViewById(R.id.date_label);
		// The label appears as soon as a drag begins.
		pager.beginFakeDrag();
		assertEquals(View.VISIBLE, label.getVisibility());
		pager.endFakeDrag();
		pager.beginFakeDrag();
		// The drag is held open for 1.3 s of wall time and the looper is idled. The label is still
		// visible, so the hide delay must not count while a drag is in progress.
		Thread.sleep(1300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, label.getVisibility());
		// The one-second hide delay is measured from the moment the drag ends. The label stays
		// visible right after `endFakeDrag` and turns `INVISIBLE` no sooner than 1000 ms later.
		long idle = System.currentTimeMillis();
		pager.endFakeDrag();
		assertEquals(View.VISIBLE, label.getVisibility());
		TestSupport.idleUntil(() -> label.getVisibility() == View.INVISIBLE);
		assertTrue(System.currentTimeMillis() - idle >= 1000);
	}

	@Test
	public void backTwiceWithinThreeSecondsSavesAndFinishes() throws Exception {
		// The first Back shows the exit toast and sets `exitPending`. The test then waits until
		// the flag clears by itself.
		shell.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals("再按一次返回键将退出听说无忧", ShadowToast.getTextOfLatestToast());
		assertTrue(shell.exitPending);
		TestSupport.idleUntil(() -> !shell.exitPending);
		// Once the window has expired, Back counts as a new first press again: the shell keeps
		// running and `exitPending` is set once more.
		shell.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertFalse(shell.isFinishing());
		GlobalVariables.getBandPlanItems()[2].setUnlocked(true);
		// This is the second press inside the new window, so the shell finishes.
		shell.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(shell.isFinishing());
		// Dropping the in-memory plan and re-running `onInit` reloads it. Day index 2 is still
		// unlocked, which shows that finishing saved the change made just before.
		GlobalVariables.setBandPlanItems(null);
		GlobalVariables.onInit();
		assertTrue(GlobalVariables.getBandPlanItems()[2].isUnlocked());
	}
}
