package com.iflytek.elpmobile.app.talkcarefree;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.d;

import com.b.a.a.a.b.c;
import com.b.a.b.a.i;
import com.b.a.b.g;
import com.b.a.b.h;
import com.b.a.b.j;

/**
 * appContext stays null until onCreate runs, so getAppContext() returns null if it is called
 * earlier.
 */
public class TalkCareApplication extends Application {
	
	private static Context appContext;
	
	public static Context getAppContext(){
		return appContext;
	}

	/**
	 * 初始化图片加载配置
	 * @param context
	 */
	public static void initImageLoader(Context context) {
		h config = new j(context).a(3).a().a(new c()).a(i.LIFO).b().c();
		g.a().a(config);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		// This is set before the other setup steps so that code they trigger can already reach the
		// context.
		appContext = getApplicationContext();
		
		// 初始化推送服务
		d.a(true);
		d.a(this);
		
		initImageLoader(getApplicationContext());
	}
}
