/*
 * Runs a Tencent login through the browser. registerListener stores the listener in a static field
 * and registers a TencentAuthReceiver, guarded by an app permission, on the application context.
 * authorize then either starts TencentOpenAPI2.logIn or, when a token and open id are already
 * known, reports success at once. The listener, login info and receiver are static, so every
 * instance shares them and the latest registration wins.
 */
package com.iflytek.elpmobile.socialoauth.tencent;

import android.content.Context;
import android.content.IntentFilter;

import com.iflytek.elpmobile.socialoauth.exception.NullContextException;
import com.iflytek.elpmobile.socialoauth.core.LoginInfo;
import com.iflytek.elpmobile.socialoauth.core.LoginListener;
import com.tencent.tauth.TencentOpenAPI2;

public class TencentLoginHandler {

	private Context context;
	public static TencentAuthReceiver receiver;
	static LoginListener listener;
	static LoginInfo loginInfo;

	public TencentLoginHandler(Context context) throws NullContextException{
		if(context == null)
			throw new NullContextException("");
		this.context = context;
	}
	
	private static void notifyLoginSuccess() {
		if (listener != null) {
			listener.onSuccess(new TencentUserInfoFetcher(loginInfo));
		}
	}
	
	public void logout() {
		unregisterReceiver();
		listener = null;
		loginInfo = null;
	}
	
	public void registerListener(LoginListener listener) {
		// Drops any receiver left from an earlier login so that only one stays registered.
		unregisterReceiver();
		TencentLoginHandler.listener = listener;
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.tencent.auth.BROWSER");
		receiver = new TencentAuthReceiver(this);
		// only this app (which holds the signature permission) can send the auth result
		context.getApplicationContext().registerReceiver(receiver, intentFilter,
				context.getPackageName() + ".permission.TENCENT_AUTH", null);
		
	}
	
	public void authorize(LoginInfo loginInfo) {
		TencentLoginHandler.loginInfo = loginInfo;

		String token = loginInfo.getAccessToken();
		String openId = loginInfo.getUserId();
		
		if (token == null || token.equals("") || openId == null || openId.equals("")) {
			TencentOpenAPI2.logIn(context, loginInfo.getUserId(), loginInfo.getAppSecret(), loginInfo.getAppId(), "_self", loginInfo.getNickName(), null, null);
		} else {
			notifyLoginSuccess();
		}

	}

	/**
	 * Unregisters through the application context, the same context registerListener used. Setting
	 * the field to null makes repeated calls do nothing.
	 */
	public void unregisterReceiver() {
		if (receiver != null)
		{
			context.getApplicationContext().unregisterReceiver(receiver);
			receiver = null;
		}
	}

}
