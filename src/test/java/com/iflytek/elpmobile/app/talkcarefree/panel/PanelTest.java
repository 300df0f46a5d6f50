/*
 * Tests the control, level and seek-bar panels and the dropdown popup, each inside the shell
 * holder of a running calendar activity. The test class implements all four listener interfaces
 * itself: every callback appends a word to `calls`, so the expected order of callbacks is checked
 * as one string. `isReady` returns the `ready` field, which the control-panel test flips to change
 * what the panel enables. Pages are attached through `add`, and the router stack is cleared after
 * each test.
 */
package com.iflytek.elpmobile.app.talkcarefree.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.iflytek.elpmobile.app.calendar.ShellNewsCalendar;
import com.iflytek.elpmobile.app.common.user.account.session.UserSession;
import com.iflytek.elpmobile.app.talkcarefree.R;
import com.iflytek.elpmobile.app.talkcarefree.learning.LearningPage;
import com.iflytek.elpmobile.app.widget.dialog.MessageDialog;
import com.iflytek.elpmobile.framework.ui.entity.PageRouter;
import com.iflytek.elpmobile.framework.ui.entity.ViewLoader;
import com.iflytek.elpmobile.framework.ui.impl.BasePage;
import com.iflytek.elpmobile.framework.ui.impl.BaseShellHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The learning panels and the dropdown popup, hosted by a running shell's holder. */
@RunWith(RobolectricTestRunner.class)
public class PanelTest implements ControlListener, LevelListener, ProgressListener, DropdownListener {

	/**
	 * Each callback appends its word and a space, so the expected strings end with a space.
	 */
	private final StringBuilder calls = new StringBuilder();
	/**
	 * Read by the control panel through `isReady`. Changing it has no effect until the panel is
	 * shown again with `setPanelVisible`.
	 */
	private boolean ready;
	/**
	 * The view last passed to `onSecondaryAction`, so the test can check it is the page's content
	 * view.
	 */
	private View sent;
	private BaseShellHolder holder;

	public boolean isReady() { return ready; }
	public void onStartClick() { calls.append("start "); }
	public void onOptionClick() { calls.append("option "); }
	public void onConfirmClick() { calls.append("confirm "); }
	public void onLevelButtonClick() { calls.append("level "); }
	public void onSecondButtonClick() { calls.append("retry "); }
	public void onToggleClick() { calls.append("toggle "); }
	public void onResetClick() { calls.append("reset "); }
	public void onProgressCommitted(int progress) { calls.append("commit" + progress + " "); }
	public void onPrimaryAction() { calls.append("primary "); }
	public void onSecondaryAction(long time, View view) { calls.append("secondary" + time + " "); sent = view; }

	@Before
	public void host() {
		// Pages need a live shell holder to inflate into, so one comes from a running
		// `ShellNewsCalendar`.
		holder = Robolectric.buildActivity(ShellNewsCalendar.class).setup().get().getShellHolder();
	}

	@After
	public void clear() {
		PageRouter.getInstance().clearStack(null);
	}

	/**
	 * Attaches the page under the shell content container and returns it typed, so construction
	 * and attachment fit on one line.
	 */
	private <T extends BasePage> T add(T page) {
		holder.addPage(page, R.id.cl_shell_content);
		return page;
	}

	/**
	 * Clicks the views in the order given, which sets the order of words in `calls`.
	 */
	private static void click(BasePage page, int... ids) {
		for (int id : ids) {
			page.findView(id).performClick();
		}
	}

	@Test
	public void controlPanelReachesListenerAndConfirmsOnlyWhenReady() {
		ControlPanel panel = add(new ControlPanel(holder, R.layout.control_panel));
		panel.setListener(this);
		// Before the panel is ready, confirm is disabled and back is not clickable.
		assertFalse(panel.findView(R.id.ib_confirm).isEnabled());
		assertFalse(panel.findView(R.id.ib_back).isClickable());
		// Start-read and title both reach `onStartClick`; option and the back image both reach
		// `onOptionClick`. That gives four words.
		click(panel, R.id.ib_start_read, R.id.ib_title, R.id.ib_option, R.id.iv_back);
		ready = true;
		// Showing the panel again reads `isReady` once more, which now enables confirm and back.
		// Both of those then reach `onConfirmClick`.
		panel.setPanelVisible(View.VISIBLE);
		assertTrue(panel.findView(R.id.ib_confirm).isEnabled());
		assertTrue(panel.findView(R.id.ib_back).isClickable());
		click(panel, R.id.ib_confirm, R.id.ib_back);
		assertEquals("start start option option confirm confirm ", calls.toString());
	}

	@Test
	public void levelPanelShowsLevelImageAndReachesListener() {
		LevelPanel panel = add(new LevelPanel(holder, R.layout.level_panel));
		panel.setListener(this);
		// Start-game and the level button both reach `onLevelButtonClick`; retry reaches
		// `onSecondButtonClick`.
		click(panel, R.id.ib_start_game, R.id.ib_level, R.id.ib_retry);
		assertEquals("level level retry ", calls.toString());
		ImageButton level = (ImageButton) panel.findView(R.id.ib_level);
		// Pairs of level and expected drawable: 5 shows image 5, 20 shows image 12 and 0 shows
		// image 1.
		int[][] shown = { { 5, R.drawable.game_level_5 }, { 20, R.drawable.game_level_12 }, { 0, R.drawable.game_level_1 } };
		for (int[] step : shown) {
			panel.setLevel(step[0]);
			assertEquals(step[1], shadowOf(level.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void seekBarMovesOnlyWhenEnabledAndNotDraggedAndDragCommits() {
		SeekBarPanel panel = add(new SeekBarPanel(holder, R.layout.seekbar_panel, 100));
		panel.setProgressListener(this);
		// The camera button gives `toggle` and the retry-adjust button gives `reset`.
		click(panel, R.id.ib_usb_camera, R.id.ib_retry_adjust);
		SeekBar bar = (SeekBar) panel.findView(R.id.sb_show_progress);
		// Until `enableProgressUpdates` is called, `updateProgress` leaves the bar at 0.
		panel.updateProgress(30);
		assertEquals(0, bar.getProgress());
		panel.enableProgressUpdates();
		panel.updateProgress(30);
		assertEquals(30, bar.getProgress());
		// While the user is dragging, outside updates are ignored, so 50 leaves the bar at 30.
		panel.onStartTrackingTouch(bar);
		panel.updateProgress(50);
		assertEquals(30, bar.getProgress());
		bar.setProgress(70);
		// Ending the drag reports 70 through `onProgressCommitted`. After that, an outside update
		// of 10 still leaves the bar at 70.
		panel.onStopTrackingTouch(bar);
		panel.updateProgress(10);
		assertEquals(70, bar.getProgress());
		assertEquals("toggle reset commit70 ", calls.toString());
	}

	@Test
	public void dropdownNeedsLoginCallsListenerAndDismisses() {
		// The anonymous subclass only supplies an empty `onClick`, so the page can be built and
		// used as the popup's owner.
		LearningPage page = add(new LearningPage(holder) {
			public void onClick(View v) {
			}
		});
		View content = ViewLoader.inflate(page.getActivity(), R.layout.dropdown_popup);
		// The last argument makes the window focusable, which the final Back-key check needs.
		PopupWindow window = new PopupWindow(content, -1, -1, true);
		DropdownPopup popup = new DropdownPopup(window, content, page);
		popup.initViews();
		popup.setListener(this);
		// Time 42 is what `onSecondaryAction` must report later.
		popup.setTime(42);
		popup.setContentView(page.getContentView());
		popup.setSwitchChecked(true);
		popup.showAt(page.getContentView());

		// With an empty session token, the TTS switch opens a showing `MessageDialog` and stays
		// off. No listener method is called.
		UserSession.getInstance().setToken("");
		popup.findView(R.id.ib_ttsSwitch).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog instanceof MessageDialog && dialog.isShowing());
		assertFalse(popup.isSwitchOn());
		assertEquals("", calls.toString());
		// Tapping the top area dismisses the popup.
		popup.findView(R.id.ll_topview).performClick();
		assertFalse(window.isShowing());

		// With a non-empty token, the switch gives `primary` and the WeChat button gives
		// `secondary42`, passing the content view set earlier.
		UserSession.getInstance().setToken("t");
		popup.showAt(page.getContentView());
		popup.findView(R.id.ib_ttsSwitch).performClick();
		popup.findView(R.id.ib_weChat).performClick();
		assertEquals("primary secondary42 ", calls.toString());
		assertSame(page.getContentView(), sent);
		// The looper is idled so the popup has finished settling before the focused content
		// receives Back, which must dismiss the window.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(content.requestFocus());
		content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(window.isShowing());
	}
}
