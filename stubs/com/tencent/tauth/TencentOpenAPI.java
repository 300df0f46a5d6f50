// Stand-in for the Tencent sign-in SDK: answers the open-id and user-info calls for a token it issued.
package com.tencent.tauth;

import com.tencent.tauth.bean.OpenId;
import com.tencent.tauth.bean.UserInfo;
import com.tencent.tauth.http.Callback;

import java.util.UUID;

public class TencentOpenAPI {

	/** 同一个 token 总是得到同一个 open id */
	public static void openid(String token, Callback callback) {
		if (token == null || token.length() == 0) {
			callback.onFail(1, "access token is empty");
			return;
		}
		String openId = UUID.nameUUIDFromBytes(token.getBytes()).toString().replace("-", "").toUpperCase();
		callback.onSuccess(new OpenId(openId));
	}

	public static void userInfo(String token, String appId, String openId, Callback callback) {
		if (token == null || token.length() == 0) {
			callback.onFail(1, "access token is empty");
			return;
		}
		String nickName = "user" + openId.substring(0, 6).toLowerCase();
		String icon = "http://avatar.example/" + openId + "/100";
		callback.onSuccess(new UserInfo(nickName, icon));
	}
}
