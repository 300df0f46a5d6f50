/*
 * Loads a Tencent profile. fetchUserInfo requests the user's info with the token, app id and open
 * id from the LoginInfo, and TencentUserInfoCallback fills this object's userInfo and notifies the
 * listener.
 */
package com.iflytek.elpmobile.socialoauth.tencent;

import com.iflytek.elpmobile.socialoauth.core.LoginInfo;
import com.iflytek.elpmobile.socialoauth.core.LoginListener;
import com.iflytek.elpmobile.socialoauth.core.LoginProvider;
import com.iflytek.elpmobile.socialoauth.core.Platform;
import com.tencent.tauth.TencentOpenAPI;

public class TencentUserInfoFetcher extends LoginProvider {
	
	public TencentUserInfoFetcher(LoginInfo loginInfo) {
		super(loginInfo);
	}
	
	@Override
	public Platform getPlatform() {
		return Platform.Tencent;
	}

	@Override
	public void fetchUserInfo(LoginListener listener) {
		TencentOpenAPI.userInfo(loginInfo.getAccessToken(), loginInfo.getAppId(), loginInfo.getUserId(), 
				new TencentUserInfoCallback(this, listener));
	}

}
