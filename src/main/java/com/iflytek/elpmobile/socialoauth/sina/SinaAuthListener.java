/*
 * Turns Weibo authorization callbacks into calls on the owning SinaLoginHandler's LoginListener.
 * On completion it builds a new Sina LoginInfo from the returned token, uid and expiry plus the
 * app id of the original request. It then passes a SinaUserInfoFetcher to onSuccess. Cancel maps
 * to onCancel, and both error kinds map to onFail.
 */
package com.iflytek.elpmobile.socialoauth.sina;

import android.os.Bundle;

import com.iflytek.elpmobile.socialoauth.core.LoginInfo;
import com.iflytek.elpmobile.socialoauth.core.Platform;
import com.iflytek.elpmobile.socialoauth.framework.LoginInfoBuilder;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

class SinaAuthListener implements WeiboAuthListener {

	final SinaLoginHandler owner;

	SinaAuthListener(SinaLoginHandler ownerRef) {
		this.owner = ownerRef;
	}
	
	@Override
	public void onCancel() {
		if (owner.listener != null)
			owner.listener.onCancel();
	}

	@Override
	public void onComplete(Bundle values) {
		String token = values.getString("access_token");
		String uid = values.getString("uid");
		String expiresIn = values.getString("expires_in");
		
		LoginInfoBuilder builder = new LoginInfoBuilder(Platform.Sina);
		// owner.loginInfo is set by SinaLoginHandler.login before authorization starts, so it is
		// present when this callback runs.
		builder.setAppId(owner.loginInfo.getAppId());
		builder.setAccessToken(token);
		builder.setUserId(uid);
		builder.setExpiresIn(expiresIn);
		LoginInfo loginInfo = builder.getLoginInfo();
		SinaUserInfoFetcher fetcher = new SinaUserInfoFetcher(loginInfo);
		if (owner.listener != null)
			owner.listener.onSuccess(fetcher);
	}

	@Override
	public void onWeiboException(WeiboException error) {
		// The failure code passed on is the error object's hash code.
		if (owner.listener != null)
			owner.listener.onFail(error.hashCode(), error.getMessage());
	}

	@Override
	public void onError(WeiboDialogError error) {
		if (owner.listener != null)
			owner.listener.onFail(error.hashCode(), error.getMessage());
	}

}
