// Stand-in for the Tencent sign-in SDK: the user signs in at once and the browser's answer is broadcast.
package com.tencent.tauth;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class TencentOpenAPI2 {

	public static void logIn(Context context, String openId, String scope, String clientId, String target,
			String callback, String extra1, String extra2) {
		Intent intent = new Intent("com.tencent.auth.BROWSER");
		intent.putExtra("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
		intent.putExtra("expires_in", "7776000");
		context.sendBroadcast(intent);
	}
}
