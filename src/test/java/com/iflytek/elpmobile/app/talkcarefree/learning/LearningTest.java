/*
 * Checks the learning activity from three directions: opening it from a news row in the main
 * gallery, driving its title bar, tab pager and keys through router events, and the full-version
 * prompts. Every learning shell is built by the two `learning` helpers through Robolectric's
 * `setup()`, so each one has gone through create, start and resume before it is inspected. After
 * each test the shared `PageRouter` stack is emptied, so the tests can run in any order. The local
 * server on port 8010 runs only while the main gallery fetches its rows.
 */
package com.iflytek.elpmobile.app.talkcarefree.learning;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.iflytek.elpmobile.TestSupport;
import com.iflytek.elpmobile.app.plan.PlanDay;
import com.iflytek.elpmobile.app.talkcarefree.R;
import com.iflytek.elpmobile.app.talkcarefree.main.ShellTalkCareFree;
import com.iflytek.elpmobile.app.talkcarefree.prompt.PromptHelper;
import com.iflytek.elpmobile.framework.ui.entity.PageRouter;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.GlobalVariables;
import com.iflytek.elpmobile.logicmodule.talkcarefree.model.NewsInfo;
import com.iflytek.elpmobile.utils.SharedPrefs;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** The learning shell of a tapped news row, its events, and the full-version prompts. */
@RunWith(RobolectricTestRunner.class)
public class LearningTest {

	/**
	 * `PageRouter` is a process-wide singleton, so shells registered by one test would otherwise
	 * still be on its stack in the next one.
	 */
	@After
	public void clearShells() {
		PageRouter.getInstance().clearStack(null);
	}

	/**
	 * `setup()` takes the activity through create, start and resume, so views and `sendEvent`
	 * handling are ready when this returns.
	 */
	private static ShellTalkLearning learning(Intent intent) {
		return Robolectric.buildActivity(ShellTalkLearning.class, intent).setup().get();
	}

	/**
	 * The default shell shows top-news item 101; tests that only need a running shell use this.
	 */
	private static ShellTalkLearning learning() {
		return learning(new Intent(RuntimeEnvironment.getApplication(), ShellTalkLearning.class)
				.putExtra("newstype", NewsInfo.NewsType.TopNews).putExtra("newsid", 101L));
	}

	@Test
	public void rowTapOpensLearningShellWithTabs() throws Exception {
		// Thirty plan days with only the first unlocked, plus the started-plan flag, so the main
		// shell opens on a gallery whose first page loads the first day's news.
		PlanDay[] days = new PlanDay[30];
		for (int n = 0; n < 30; n++) {
			days[n] = new PlanDay();
			days[n].setUnlocked(n == 0);
		}
		GlobalVariables.setBandPlanItems(days);
		SharedPrefs.putBoolean("app_start_plan", true);
		StubServer server = StubServer.start(8010);
		ShellTalkCareFree main;
		ViewGroup rows;
		// The server is stopped in `finally` even if waiting for rows fails; later steps do not
		// need it, because Robolectric's `WebView` only records the URL it is given.
		try {
			main = Robolectric.buildActivity(ShellTalkCareFree.class).setup().get();
			rows = ((ViewGroup) main.findViewById(R.id.date_gallery)).getChildAt(0).findViewById(R.id.news_layout);
			TestSupport.idleUntil(() -> rows.getChildCount() > 0);
		} finally {
			server.stop();
		}
		// Row 1 is the second row. The news list has rows 101, 102 and 103 in order, so the intent
		// must carry news id 102.
		rows.getChildAt(1).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(ShellTalkLearning.class.getName(), started.getComponent().getClassName());
		assertEquals(102L, started.getLongExtra("newsid", 0));

		ShellTalkLearning shell = learning(started);
		assertEquals("Top News", ((TextView) shell.findViewById(R.id.title_text)).getText().toString());
		WebView web = shell.findViewById(R.id.webview);
		assertEquals("http://service.example:8010/talkCarefree/top_news_translate.html?newsid=102",
				shadowOf(web).getLastLoadedUrl());
		// Child 0 of the tabs gallery holds the tab buttons and child 1 is the pager (see
		// `eventsScoreRankingSwipeAndKeys`).
		ViewGroup tabs = (ViewGroup) ((ViewGroup) shell.findViewById(R.id.radio_tabs_tabstabgallery)).getChildAt(0);
		assertEquals(3, tabs.getChildCount());
		ArrayList<View> brief = new ArrayList<>();
		shell.getWindow().getDecorView().findViewsWithText(brief, "新闻简报", View.FIND_VIEWS_WITH_TEXT);
		// Before any tab is clicked, the brief text is not in the window at all.
		assertEquals(0, brief.size());
		// Tabs are clicked from last to first. Each time, the label with id 1 of the selected tab
		// must be `#1abc9c` and the other two labels black.
		for (int t : new int[] {2, 1, 0}) {
			tabs.getChildAt(t).performClick();
			for (int k = 0; k < 3; k++) {
				assertEquals(k == t ? Color.parseColor("#1abc9c") : Color.BLACK,
						((TextView) tabs.getChildAt(k).findViewById(1)).getCurrentTextColor());
			}
			// This check runs on the first pass, while `brief` is still empty. `findViewsWithText`
			// appends to the list, so a size of 1 means exactly one view appeared after tab 2 was
			// clicked.
			if (t == 2) {
				shell.getWindow().getDecorView().findViewsWithText(brief, "新闻简报", View.FIND_VIEWS_WITH_TEXT);
				assertEquals(1, brief.size());
			}
		}

		// An intent with no news extras makes the shell finish during `create()`.
		assertTrue(Robolectric.buildActivity(ShellTalkLearning.class).create().get().isFinishing());
	}

	@Test
	public void eventsScoreRankingSwipeAndKeys() {
		ShellTalkLearning shell = learning();
		PageRouter router = PageRouter.getInstance();
		// Event 4001 carries the score. For 4.5 the title must show a visible label reading 90
		// followed by the unit character.
		router.sendEvent(shell, 4001, 4.5);
		TextView score = shell.findViewById(R.id.title_score);
		assertEquals(View.VISIBLE, score.getVisibility());
		assertEquals("90分", score.getText().toString());

		View ranking = shell.findViewById(R.id.title_bt_ranking);
		// Event 11 sets whether the ranking button is enabled, to the boolean it carries.
		router.sendEvent(shell, 11, false);
		assertFalse(ranking.isEnabled());
		router.sendEvent(shell, 11, true);
		assertTrue(ranking.isEnabled());

		View pager = ((ViewGroup) shell.findViewById(R.id.radio_tabs_tabstabgallery)).getChildAt(1);
		// While event 10 is true, the pager refuses an `ACTION_DOWN` at (5,5), so the touch is not
		// consumed. After event 10 with false, the same touch is consumed.
		router.sendEvent(shell, 10, true);
		assertFalse(pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
		router.sendEvent(shell, 10, false);
		assertTrue(pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));

		// A null `KeyEvent` is passed, so these key paths must not read the event. Menu is
		// consumed without finishing; Back is consumed and finishes.
		assertTrue(shell.onKeyDown(KeyEvent.KEYCODE_MENU, null));
		assertFalse(shell.isFinishing());
		assertTrue(shell.onKeyDown(KeyEvent.KEYCODE_BACK, null));
		assertTrue(shell.isFinishing());
	}

	/** Presses the latest prompt's positive button; the started activity's class or data. */
	private static String positive(ShellTalkLearning shell) {
		// The looper is idled so that work posted by the click has run before the started intent
		// is read. An explicit intent yields its class name and an implicit one yields its data
		// URI.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(shell).getNextStartedActivity();
		return started.getComponent() != null ? started.getComponent().getClassName() : started.getDataString();
	}

	@Test
	public void promptsRunFullVersionOrOfferMarket() {
		ShellTalkLearning shell = learning();
		ComponentName launcher = new ComponentName(shell, ShellTalkCareFree.class);
		// With the launcher component left at its default state, the positive button must start
		// the main shell. With it disabled, the button must open the market page for the app
		// package. Both the ranking-layout click and `PromptHelper.showSpeechEvalPrompt` must
		// behave the same way in each state.
		for (int state : new int[] {COMPONENT_ENABLED_STATE_DEFAULT, COMPONENT_ENABLED_STATE_DISABLED}) {
			shell.getPackageManager().setComponentEnabledSetting(launcher, state, 0);
			String want = state == COMPONENT_ENABLED_STATE_DEFAULT ? ShellTalkCareFree.class.getName()
					: "market://details?id=com.iflytek.elpmobile.app.talkcarefree";
			shell.findViewById(R.id.title_bt_ranking_layout).performClick();
			assertEquals(want, positive(shell));
			PromptHelper.showSpeechEvalPrompt(shell);
			assertEquals(want, positive(shell));
		}
	}
}
