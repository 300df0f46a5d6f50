/*
 * Tests the checks in `SocialOAuthManager.login`, a refused Tencent sign-in delivered through a
 * broadcast receiver, and `logout` unregistering that receiver. The check for missing login info
 * comes first, before the context is looked at. The app-id and context checks are run for every
 * `Platform` value. The Tencent part is sequential: `login` must register the receiver before the
 * test fetches it, and both listener failures end up in one `got` list.
 */
package com.iflytek.elpmobile.socialoauth.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.iflytek.elpmobile.socialoauth.core.LoginListener;
import com.iflytek.elpmobile.socialoauth.core.Platform;
import com.iflytek.elpmobile.socialoauth.exception.MissingAppIdException;
import com.iflytek.elpmobile.socialoauth.exception.NoLoginInfoException;
import com.iflytek.elpmobile.socialoauth.exception.NullContextException;
import com.iflytek.elpmobile.socialoauth.tencent.TencentUserInfoFetcher;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SocialOAuthManager.login's checks, a Tencent refusal, and logout unregistering the Tencent receiver. */
@RunWith(RobolectricTestRunner.class)
public class SocialOAuthManagerTest {

	@Test
	public void loginChecksRefusalAndLogout() throws Exception {
		SocialOAuthManager manager = SocialOAuthManager.getInstance();
		Application app = RuntimeEnvironment.getApplication();
		// Null login info fails even when the context is valid.
		assertThrows(NoLoginInfoException.class, () -> manager.login(app, null, null));
		// For every platform, an empty app id with a valid context gives `MissingAppIdException`,
		// and a set app id with a null context gives `NullContextException`.
		for (Platform platform : Platform.values()) {
			LoginInfoBuilder builder = new LoginInfoBuilder(platform);
			builder.setAppId("");
			assertThrows(MissingAppIdException.class, () -> manager.login(app, builder.getLoginInfo(), null));
			builder.setAppId("app");
			assertThrows(NullContextException.class, () -> manager.login(null, builder.getLoginInfo(), null));
		}

		// The listener records each outcome in order, so the final assertion checks both failures
		// and their sequence.
		List<String> got = new ArrayList<>();
		LoginListener listener = new LoginListener() {
			public void onCancel() { got.add("cancel"); }
			public void onFail(int code, String msg) { got.add("fail " + msg); }
			public void onSuccess(Object result) { got.add("ok"); }
		};
		LoginInfoBuilder tencent = new LoginInfoBuilder(Platform.Tencent);
		tencent.setAppId("app");
		manager.login(app, tencent.getLoginInfo(), listener);
		// Tencent `login` registers a receiver for this action. The test calls the first one
		// directly, with only an `error_description` extra, and the listener must report that text
		// as a failure.
		Intent browser = new Intent("com.tencent.auth.BROWSER");
		shadowOf(app).getReceiversForIntent(browser).get(0)
				.onReceive(app, new Intent(browser).putExtra("error_description", "denied"));
		assertEquals("[fail denied]", got.toString());
		// After `logout` no receiver may remain for the action.
		manager.logout();
		assertFalse(shadowOf(app).hasReceiverForIntent(browser));

		// The Tencent login info never received an access token, so fetching user info fails with
		// the empty-token message, appended after the earlier failure.
		new TencentUserInfoFetcher(tencent.getLoginInfo()).fetchUserInfo(listener);   // no access token
		assertEquals("[fail denied, fail access token is empty]", got.toString());
	}
}
