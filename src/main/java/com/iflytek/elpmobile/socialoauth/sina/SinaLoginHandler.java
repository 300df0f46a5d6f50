/*
 * Starts a Sina Weibo login for a LoginInfo. With no stored access token it opens Weibo
 * authorization with a fixed scope list and lets SinaAuthListener report the result. With a token
 * it reports success at once, passing a SinaUserInfoFetcher for the given info.
 */
package com.iflytek.elpmobile.socialoauth.sina;

import android.content.Context;

import com.iflytek.elpmobile.socialoauth.exception.NullContextException;
import com.iflytek.elpmobile.socialoauth.core.LoginInfo;
import com.iflytek.elpmobile.socialoauth.core.LoginListener;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;

public class SinaLoginHandler {
	
	LoginListener listener;
	/**
	 * Created along with the handler. It reads the handler's listener and loginInfo fields, which
	 * is why those fields are package-visible.
	 */
	WeiboAuthListener weiboListener = new SinaAuthListener(this);
	private Context context;
	LoginInfo loginInfo;
	
	public SinaLoginHandler(Context context, LoginListener listener) throws NullContextException{
		if(context == null)
			throw new NullContextException("");
		this.context = context;
		this.listener = listener;
	}
	
	private void notifySuccess(LoginInfo loginInfo) {
		if (listener != null)
			listener.onSuccess(new SinaUserInfoFetcher(loginInfo));
	}
	
	public void login(LoginInfo loginInfo) {
		// Stored first so that the auth listener can read the app id when authorization completes.
		this.loginInfo = loginInfo;
		
		String token = loginInfo.getAccessToken();
		if (token == null || token.equals("")) { 
			//如果token为空
			Weibo.getInstance(loginInfo.getAppId(), loginInfo.getNickName(), "email,direct_messages_read,"
				+ "direct_messages_write," + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
				+ "follow_app_official_microblog," + "invitation_write").anthorize(context, weiboListener);
		} else {
			//此处可获取用户信息
			notifySuccess(loginInfo);
		}
	}
	

}
