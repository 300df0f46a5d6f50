/*
 * Robolectric tests of the login flows against a local stub server on port 8010: email login,
 * OAuth login for each Platform, and head image upload. A shared UserRequestListener records each
 * callback as a string in events, and the tests idle the main looper until the expected number of
 * events has arrived. Each test first opens the main screen and clears its recorded starts, so the
 * next started activity seen is the one a login starts.
 */
package com.iflytek.elpmobile.app.common.user.login;

import static com.iflytek.elpmobile.TestSupport.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.iflytek.elpmobile.app.common.user.account.common.HeadImageStore;
import com.iflytek.elpmobile.app.common.user.account.common.UserRequestListener;
import com.iflytek.elpmobile.app.common.user.account.session.UserSession;
import com.iflytek.elpmobile.app.talkcarefree.main.ShellTalkCareFree;
import com.iflytek.elpmobile.framework.ui.entity.PageRouter;
import com.iflytek.elpmobile.socialoauth.core.Platform;
import com.iflytek.elpmobile.utils.CodecUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Email login, OAuth login (Tencent, Sina) and avatar upload against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	private StubServer server;
	private ShellTalkCareFree shell;
	private final List<String> events = new ArrayList<>();
	private final UserRequestListener listener = new UserRequestListener() {
		public void onStart() { events.add("start"); }
		public void onSuccess(String msg) { events.add("ok " + msg); }
		public void onFail(String msg) { events.add("fail " + msg); }
		// onError records no message, so error events compare as the bare word.
		public void onError(String msg) { events.add("error"); }
		public void onFinish() { events.add("finish"); }
	};

	@Before
	public void setUp() throws Exception {
		// Started before the screen is built and stopped after each test; some tests stop it early
		// to force network failures.
		server = StubServer.start(8010);
		shell = Robolectric.buildActivity(ShellTalkCareFree.class).setup().get();
		shadowOf(shell).clearNextStartedActivities();
	}

	@After
	public void tearDown() {
		PageRouter.getInstance().clearStack(null);
		server.stop();
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(shell);
	}

	private void assertShellStarted() {
		assertEquals(ShellTalkCareFree.class.getName(),
				shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void emailLogin() throws Exception {
		EmailLogin login = new EmailLogin(shell, listener);
		login.login("alice@example.com", "alice123", true);
		idleUntil(() -> events.size() == 2);
		// A valid login yields exactly two events: start, then the server's welcome message.
		assertEquals("[start, ok welcome, Alice]", events.toString());
		// login.url keeps the last request URL, and the password must travel outside its query
		// string.
		assertEquals("the password is not in the URL", "http://service.site.example:8010/news/user/user.php?action=login", login.url);
		assertShellStarted();
		String token = UserSession.getInstance().getToken();
		// The session token is 32 characters long, and the second login below must replace it.
		assertEquals(32, token.length());
		// Saved credentials are stored Base64-encoded, so the expected value goes through the same
		// CodecUtil.encrypt.
		assertEquals(CodecUtil.encrypt("alice123"), prefs().getString("user_password", null));
		// user_type 0 marks an email login; the OAuth test expects 2 for Tencent and 1 for Sina.
		assertEquals(0, prefs().getInt("user_type", -1));

		login.login("bob@example.com", "bob456", false);
		idleUntil(() -> events.size() == 4);
		assertShellStarted();
		assertNotEquals(token, UserSession.getInstance().getToken());
		assertEquals(CodecUtil.encrypt("bob@example.com"), prefs().getString("user_name", null));

		// A wrong password ends in a fail event carrying the server's message, sixth in the list.
		login.login("bob@example.com", "alice123", false);
		idleUntil(() -> events.size() == 6);
		assertEquals("fail wrong password", events.get(5));

		// A bad email format and a password under six characters are both rejected locally with a
		// toast before any request, so the event count stays at 6.
		login.login("bob@", "bob456", false);
		assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
		login.login("bob@example.com", "bob", false);
		assertEquals("密码长度应为6-16位", ShadowToast.getTextOfLatestToast());
		assertEquals(6, events.size());

		// With the server down, the request fails and a dialog appears. Its positive button leads
		// to a second dialog, by which time two more events have been recorded.
		server.stop();
		login.login("alice@example.com", "alice123", false);
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
		assertEquals(8, events.size());
		// The negative button of the second dialog is expected to open the system wireless
		// settings.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(shell).getNextStartedActivity().getAction());
	}

	@Test
	public void oauthLogin() throws Exception {
		// Each platform runs the whole flow: start, a registration success message, finish, and
		// then the main screen starts.
		for (Platform platform : Platform.values()) {
			events.clear();
			new OAuthLogin(shell, listener).authorize(platform);
			idleUntil(() -> events.contains("finish"));
			assertEquals(3, events.size());
			// Tencent users are expected to register as "user" plus six word characters, and Sina
			// users as "weibo_" plus digits.
			assertTrue(events.get(1), events.get(1).matches(platform == Platform.Tencent
					? "ok registered user\\w{6}" : "ok registered weibo_\\d+"));
			assertShellStarted();
			assertEquals(platform == Platform.Tencent ? 2 : 1, prefs().getInt("user_type", 0));
		}
		server.stop();   // Tencent twice on one login: each registration fails; Sina: its user info fails
		OAuthLogin login = new OAuthLogin(shell, listener);
		// One OAuthLogin object is reused, so a repeated Tencent attempt on it must still end in
		// start, error, finish.
		for (Platform platform : new Platform[] { Platform.Tencent, Platform.Tencent, Platform.Sina }) {
			events.clear();
			login.authorize(platform);
			idleUntil(() -> events.contains("finish"));
			assertEquals("[start, error, finish]", events.toString());
		}
	}

	@Test
	public void avatarUpload() throws Exception {
		AvatarUploader uploader = new AvatarUploader(shell, listener);
		// No image file exists yet, so the upload stops locally with a toast and no events.
		uploader.upload(null, "alice@example.com");
		assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
		assertTrue(events.isEmpty());

		// Every byte value from 0 to 255 appears once, so any text-mode or charset change along
		// the upload path would alter the stored bytes.
		byte[] image = new byte[256];
		for (int n = 0; n < image.length; n++) {
			image[n] = (byte) n;
		}
		Files.write(Path.of(HeadImageStore.getInstance().getImagePath()), image);
		uploader.upload(null, "alice@example.com");
		idleUntil(() -> events.size() == 2);
		assertEquals("[start, ok head image saved]", events.toString());
		// The stub server stores each upload as the email plus ".png" under target/stub-uploads,
		// and the bytes must match exactly.
		assertArrayEquals(image, Files.readAllBytes(Path.of("target/stub-uploads/alice@example.com.png")));

		// An email the server does not know yields a fail event naming that email.
		uploader.upload(null, "nobody@example.com");
		idleUntil(() -> events.size() == 4);
		assertEquals("fail unknown user nobody@example.com", events.get(3));
	}
}
