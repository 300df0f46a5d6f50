package com.iflytek.elpmobile.socialoauth.sina;

import android.os.Bundle;

import com.iflytek.elpmobile.socialoauth.core.LoginInfo;
import com.iflytek.elpmobile.socialoauth.core.Platform;
import com.iflytek.elpmobile.socialoauth.framework.LoginInfoBuilder;
import com.weibo.sdk.android.f;
import com.weibo.sdk.android.i;
import com.weibo.sdk.android.j;

class SinaAuthListener implements f {

	final SinaLoginHandler owner;

	SinaAuthListener(SinaLoginHandler ownerRef) {
		this.owner = ownerRef;
	}
	
	@Override
	public void a() {
		if (owner.listener != null)
			owner.listener.onCancel();
	}

	@Override
	public void a(Bundle values) {
		String token = values.getString("access_token");
		String uid = values.getString("uid");
		String expiresIn = values.getString("expires_in");
		
		LoginInfoBuilder builder = new LoginInfoBuilder(Platform.Sina);
		builder.setAppId(owner.loginInfo.a());
		builder.setAccessToken(token);
		builder.setUserId(uid);
		builder.setExpiresIn(expiresIn);
		LoginInfo loginInfo = builder.getLoginInfo();
		SinaUserInfoFetcher fetcher = new SinaUserInfoFetcher(loginInfo);
		if (owner.listener != null)
			owner.listener.onSuccess(fetcher);
	}

	@Override
	public void a(i error) {
		if (owner.listener != null)
			owner.listener.onFail(error.hashCode(), error.getMessage());
	}

	@Override
	public void a(j error) {
		if (owner.listener != null)
			owner.listener.onFail(error.hashCode(), error.getMessage());
	}

}
