/*
 * A process-wide singleton that checks a LoginInfo and sends the login to the Tencent or Sina
 * handler according to its platform. Each route wraps the caller's listener in a
 * CachingLoginListener that uses the one static map, so successful results from both platforms go
 * into the same cache. The Tencent handler is kept in a field so that logout can unregister its
 * broadcast receiver. The Sina handler is only a local variable, so logout has no effect on it.
 */
package com.iflytek.elpmobile.socialoauth.framework;

import android.content.Context;

import com.iflytek.elpmobile.socialoauth.exception.MissingAppIdException;
import com.iflytek.elpmobile.socialoauth.exception.NoLoginInfoException;
import com.iflytek.elpmobile.socialoauth.exception.NullContextException;
import com.iflytek.elpmobile.socialoauth.core.LoginInfo;
import com.iflytek.elpmobile.socialoauth.core.LoginListener;
import com.iflytek.elpmobile.socialoauth.core.Platform;
import com.iflytek.elpmobile.socialoauth.sina.SinaLoginHandler;
import com.iflytek.elpmobile.socialoauth.tencent.TencentLoginHandler;

import java.util.HashMap;

public class SocialOAuthManager {

	private static SocialOAuthManager instance;
	/**
	 * Created together with the instance inside getInstance, so it stays null until getInstance
	 * has run once.
	 */
	private static HashMap listenerMap;
	
	TencentLoginHandler loginDelegate;
	
	public static synchronized SocialOAuthManager getInstance() {
		if (instance == null) {
			instance = new SocialOAuthManager();
			listenerMap = new HashMap();
		}
		return instance;
	}
	
	private CachingLoginListener wrapListener(LoginListener listener) {
		return new CachingLoginListener(this, listener, listenerMap);
	}
	
	private void loginWithTencent(Context context, LoginInfo loginInfo, LoginListener listener) throws NullContextException {
		loginDelegate = new TencentLoginHandler(context);
		// The listener must be registered before authorize, because authorize reports success at
		// once when a token and user id are already present.
		loginDelegate.registerListener(wrapListener(listener));
		loginDelegate.authorize(loginInfo);
	}
	
	private void loginWithSina(Context context, LoginInfo loginInfo, LoginListener listener) throws NullContextException {
		SinaLoginHandler loginDelegate = new SinaLoginHandler(context, wrapListener(listener));
		loginDelegate.login(loginInfo);
	}
	
	public synchronized void login(Context context, LoginInfo loginInfo, LoginListener listener) 
			throws MissingAppIdException, NullContextException, NoLoginInfoException{
		if(loginInfo == null) {
				throw new NoLoginInfoException("SocialOAuthLoginAPI:: NoLoginInfo Error!");
		}
		if(loginInfo.getAppId() == null || loginInfo.getAppId().equals("")) {
			throw new MissingAppIdException("");
		}
		Platform platform = loginInfo.getPlatform();
		// A null platform returns without error and without any callback to the listener.
		if (platform != null) {
			switch (platform) {
			case Tencent:
				loginWithTencent(context, loginInfo, listener);
				break;
			case Sina:
				loginWithSina(context, loginInfo, listener);
			default:
				break;
			}
		}
		
	}

	public void logout() {
		if(loginDelegate != null)
			loginDelegate.unregisterReceiver();
	}
	
}
