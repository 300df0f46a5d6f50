/*
 * Wraps a LoginListener so that each successful login result is put into a shared map under its
 * cache key before the wrapped listener is told. Cancel and failure are passed straight through.
 */
package com.iflytek.elpmobile.socialoauth.framework;

import com.iflytek.elpmobile.socialoauth.core.LoginListener;
import com.iflytek.elpmobile.socialoauth.core.LoginResult;

import java.util.HashMap;

class CachingLoginListener implements LoginListener {
	
	final SocialOAuthManager manager;
	
	private LoginListener listener;
	private HashMap cache;
	
	CachingLoginListener(SocialOAuthManager manager, LoginListener listener, HashMap cache) {
		this.manager = manager;
		this.listener = listener;
		this.cache = cache;
	}

	private void cacheResult(LoginResult info) {
		if (cache != null) {
			cache.put(info.getCacheKey(), info);
		}
	}

	@Override
	public void onCancel() {
		if (listener != null) {
			listener.onCancel();
		}
	}

	@Override
	public void onFail(int code, String msg) {
		if (listener != null) {
			listener.onFail(code, msg);
		}
	}

	@Override
	public void onSuccess(Object obj) {
		// The cast needs obj to be a LoginResult. Caching happens before forwarding, so the
		// listener can already find the entry in the map.
		cacheResult((LoginResult) obj);
		if (listener != null) {
			listener.onSuccess(obj);
		}
	}

}
