// Stand-in for the app-update SDK: there is no update service, so a check only logs.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

	private static boolean updateOnlyWifi = true;

	public static void update(Context context) {
		Log.d("UpdateAgent", "update check for " + context.getPackageName() + ", wifi only: " + updateOnlyWifi);
	}

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}
}
