/*
 * Loads the Weibo profile of a logged-in Sina user into the inherited userInfo. fetchUserInfo
 * makes a blocking GET to the users/show endpoint with the token and uid, checks the HTTP status,
 * parses the JSON body, and copies the screen name and profile image URL into a new UserInfo2. It
 * then calls onSuccess with null, so the profile is read from this fetcher, not from the callback
 * argument. The request runs on the calling thread.
 */
package com.iflytek.elpmobile.socialoauth.sina;

import com.iflytek.elpmobile.socialoauth.core.LoginInfo;
import com.iflytek.elpmobile.socialoauth.core.LoginListener;
import com.iflytek.elpmobile.socialoauth.core.LoginProvider;
import com.iflytek.elpmobile.socialoauth.core.Platform;
import com.iflytek.elpmobile.socialoauth.core.UserInfo2;
import com.weibo.sdk.android.Oauth2AccessToken;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SinaUserInfoFetcher extends LoginProvider {
	
	private Oauth2AccessToken accessToken;
	
	public SinaUserInfoFetcher(LoginInfo loginInfo) {
		super(loginInfo);
		this.initApi();
	}
	
	/**
	 * Returns null instead of throwing on malformed text; fetchUserInfo turns that null into a
	 * failure.
	 */
	private JSONObject parseJson(String respString){
		JSONObject json = null;
		try {
			json = new JSONObject(respString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;		
	}

	
	private void initApi() {
		accessToken = new Oauth2AccessToken(loginInfo.getAccessToken(), loginInfo.getExpiresIn());
	}

	@Override
	public Platform getPlatform() {
		return Platform.Sina;
	}

	@Override
	public void fetchUserInfo(LoginListener listener) {
		String url = String.format("%s?access_token=%s&uid=%s", "https://api.weibo.com/2/users/show.json",
				loginInfo.getAccessToken(), loginInfo.getUserId());
		HttpGet getMethod = new HttpGet(url);
		try {
			DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
			HttpResponse httpResponse = defaultHttpClient
					.execute(getMethod);

			//接受服务器响应
			int responseCode = httpResponse.getStatusLine().getStatusCode();
			// Any status other than 200, for example 401, is reported with that status code and
			// the server's reason phrase.
			if (responseCode != 200) {
				listener.onFail(responseCode, httpResponse.getStatusLine().getReasonPhrase());
				return;
			}
			JSONObject json = this.parseJson(EntityUtils
					.toString(httpResponse.getEntity()));
			if (json == null) {
				listener.onFail(responseCode, "invalid user info");
				return;
			}
			String nickName = null, iconUrl = null;
			// If screen_name is missing, both values stay null; if only profile_image_url is
			// missing, just the icon is null. In either case a profile is still stored and success
			// is reported.
			try {
				nickName = json.getString("screen_name");
				iconUrl = json.getString("profile_image_url");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			userInfo = new UserInfo2();
			userInfo.setName(nickName);
			userInfo.setEmail(nickName);
			userInfo.setHeadImage(iconUrl);
			
			listener.onSuccess(null);
			
		} catch (Exception e) {
			e.printStackTrace();
			listener.onFail(-1, e.getMessage());
		}
	}

}
