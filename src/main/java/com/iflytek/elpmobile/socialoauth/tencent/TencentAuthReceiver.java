/*
 * Receives the Tencent authorization result broadcast. When a token is present, it asks the
 * Tencent API for the matching open id and leaves the rest to TencentOpenIdCallback. Without a
 * token, it logs the error fields and reports failure with code 1 and the error description
 * through the handler's static listener. It then ends the handler's login state.
 */
package com.iflytek.elpmobile.socialoauth.tencent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.tauth.TencentOpenAPI;

class TencentAuthReceiver extends BroadcastReceiver {
	
	final TencentLoginHandler owner;
	
	TencentAuthReceiver(TencentLoginHandler ownerRef) {
		this.owner = ownerRef;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		Bundle bundle = intent.getExtras();
		String raw = bundle.getString("raw");
		String token = bundle.getString("access_token");
		String expires_in = bundle.getString("expires_in");
		String error_ret = bundle.getString("error");
		String error_des = bundle.getString("error_description");
		// the raw response and the token are secrets and are masked in the log
		Log.i("TencentAuthReceiver", String.format("raw: %s, " +
				"access_token:%s, expires_in:%s", 
				raw == null ? null : "***", token == null ? null : "***", expires_in));
		
		if (token != null) {
			TencentOpenAPI.openid(token, new TencentOpenIdCallback(this, token, expires_in));
		} else {
			Log.i("TencentAuthReceiver", String.format("error_ret:%s, error_des:%s", 
			error_ret, error_des));
			if (TencentLoginHandler.listener != null) {
				TencentLoginHandler.listener.onFail(1, error_des);
			}
			// logout unregisters this receiver and clears the static listener and login info, so
			// later broadcasts are not handled.
			owner.logout();
		}
		
	}
	
}
