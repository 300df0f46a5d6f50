// Stand-in for the Weibo sign-in SDK: the user signs in at once and gets a fresh token and uid.
package com.weibo.sdk.android;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.UUID;

public class b_2 {

	public static b_2 a(String appKey, String redirectUrl, String scope) {
		return new b_2();
	}

	/** 授权：登录完成后在主线程回调 listener.a(Bundle) */
	public void a(Context context, final f listener) {
		final Bundle values = new Bundle();
		values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
		values.putString("uid", String.valueOf(1000000000L + new Random().nextInt(1000000000)));
		values.putString("expires_in", "7776000");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.a(values);
			}
		});
	}
}
