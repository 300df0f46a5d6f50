// Stand-in for the push-service SDK: keeps the debug flag and the context the service was started with.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

	private static boolean debug;
	private static Context context;

	/** 调试开关 */
	public static void setDebugMode(boolean enable) {
		debug = enable;
	}

	/** 启动推送服务 */
	public static void init(Context ctx) {
		context = ctx;
		if (debug) {
			Log.d("PushService", "started for " + context.getPackageName());
		}
	}
}
