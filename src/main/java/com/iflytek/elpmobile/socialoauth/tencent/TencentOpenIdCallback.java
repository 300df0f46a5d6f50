/*
 * Completes a Tencent login once the open id lookup returns. On success it builds a new Tencent
 * LoginInfo from the stored request's app id and secret, the token and expiry from the broadcast,
 * and the returned open id. It then passes a TencentUserInfoFetcher to the shared listener. Every
 * outcome (success, failure or cancel) ends by calling the handler's logout, which unregisters the
 * receiver and clears the static listener and login info.
 */
package com.iflytek.elpmobile.socialoauth.tencent;

import com.iflytek.elpmobile.socialoauth.core.LoginInfo;
import com.iflytek.elpmobile.socialoauth.core.Platform;
import com.iflytek.elpmobile.socialoauth.framework.LoginInfoBuilder;
import com.tencent.tauth.bean.OpenId;
import com.tencent.tauth.http.Callback;

class TencentOpenIdCallback implements Callback {

	final TencentAuthReceiver owner;
	private final String accessToken, expiresIn;
	
	TencentOpenIdCallback(TencentAuthReceiver ownerRef, String accessToken, String expiresIn) {
		this.owner = ownerRef;
		this.accessToken = accessToken;
		this.expiresIn = expiresIn;
	}
	
	@Override
	public void onCancel(int code) {
		if(TencentLoginHandler.listener != null) {
			TencentLoginHandler.listener.onCancel();
		}
	    owner.owner.logout();
	}

	@Override
	public void onFail(int ret, String msg) {
		if(TencentLoginHandler.listener != null) {
			TencentLoginHandler.listener.onFail(ret, msg);
		}
	    owner.owner.logout();
	}

	@Override
	public void onSuccess(Object result) {
		
		OpenId openId = (OpenId) result;
		LoginInfoBuilder builder = new LoginInfoBuilder(Platform.Tencent);
		// Relies on the static login info set by authorize; it is read here before the logout call
		// below clears it.
		builder.setAppId(TencentLoginHandler.loginInfo.getAppId());
		builder.setAppSecret(TencentLoginHandler.loginInfo.getAppSecret());
		builder.setAccessToken(this.accessToken);
		builder.setUserId(openId.getOpenId());
		builder.setExpiresIn(this.expiresIn);
		LoginInfo loginInfo = builder.getLoginInfo();
		TencentUserInfoFetcher fetcher = new TencentUserInfoFetcher(loginInfo);
		if (TencentLoginHandler.listener != null) {
			TencentLoginHandler.listener.onSuccess(fetcher);
		}
	    owner.owner.logout();
		
	}

}
