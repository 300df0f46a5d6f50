/*
 * Sets up process-wide services when the application starts. It keeps the application context in a
 * static field, starts push messaging in debug mode, configures the shared image loader, and
 * registers which shell class hosts each page id in the page router.
 */
package com.iflytek.elpmobile.app.talkcarefree;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.iflytek.elpmobile.app.plan.ShellBandPlan;
import com.iflytek.elpmobile.app.talkcarefree.main.ShellTalkCareFree;
import com.iflytek.elpmobile.framework.ui.entity.PageRouter;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class TalkCareApplication extends Application {
	
	/**
	 * Assigned in onCreate, so getAppContext returns null if it is called before the application
	 * has been created.
	 */
	private static Context appContext;
	
	public static Context getAppContext(){
		return appContext;
	}

	/**
	 * 初始化图片加载配置
	 * @param context
	 */
	public static void initImageLoader(Context context) {
		// LIFO makes the most recently queued image load first, and disk cache files are named by
		// an MD5 hash.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3)
				.denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs().build();
		ImageLoader.getInstance().init(config);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		appContext = getApplicationContext();
		
		// 初始化推送服务
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		
		initImageLoader(getApplicationContext());

		// 页面id与外壳的对应
		PageRouter router = PageRouter.getInstance();
		// Six page ids route to ShellTalkCareFree, and 2003 alone routes to ShellBandPlan.
		for (int pageId : new int[] { 2001, 2002, 4003, 1001, 1003, 1006 }) {
			router.register(pageId, ShellTalkCareFree.class);
		}
		router.register(2003, ShellBandPlan.class);
	}
}
