/*
 * Turns the Tencent user info response into a UserInfo2 stored on the owning fetcher, and passes
 * cancel and failure on to the listener. onSuccess passes null, so callers read the profile from
 * the fetcher.
 */
package com.iflytek.elpmobile.socialoauth.tencent;

import com.iflytek.elpmobile.socialoauth.core.LoginListener;
import com.iflytek.elpmobile.socialoauth.core.UserInfo2;
import com.tencent.tauth.bean.UserInfo;
import com.tencent.tauth.http.Callback;

class TencentUserInfoCallback implements Callback{

	final TencentUserInfoFetcher owner;
	private final LoginListener listener;
	
	TencentUserInfoCallback(TencentUserInfoFetcher ownerRef, LoginListener listener) {
		this.owner = ownerRef;
		this.listener = listener;
	}
	
	@Override
	public void onCancel(int code) {
		listener.onCancel();
	}

	@Override
	public void onFail(int code, String msg) {
		listener.onFail(code, msg);
	}

	@Override
	public void onSuccess(Object result) {
		UserInfo info = (UserInfo) result;
		
		// Only the nickname and one icon URL are kept; the nickname also fills the email field.
		String nickName = info.getNickName(), iconUrl = info.getIcon_100();
		
		owner.userInfo = new UserInfo2();
		owner.userInfo.setName(nickName);
		owner.userInfo.setEmail(nickName);
		owner.userInfo.setHeadImage(iconUrl);
		
		listener.onSuccess(null);
	}

}
