/*
 * Static holder for the study plan, which savePlan serializes to a file in the app's files
 * directory and onInit reads back, and for the login state, judged by the session token.
 */
package com.iflytek.elpmobile.logicmodule.talkcarefree.model;

import com.iflytek.elpmobile.app.common.user.account.session.UserSession;
import com.iflytek.elpmobile.app.plan.PlanDay;
import com.iflytek.elpmobile.app.talkcarefree.TalkCareApplication;
import com.iflytek.elpmobile.utils.TextUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 全局状态：学习计划（保存在应用的 files 目录中）与登录状态。
 */
public class GlobalVariables {

	private static final String PLAN_FILE = "band_plan.dat";

	private static PlanDay[] bandPlanItems = null;
	private static boolean activityIsRun = false;

	private static File planFile() {
		return new File(TalkCareApplication.getAppContext().getFilesDir(), PLAN_FILE);
	}

	/**
	 * Loads the saved plan, if one was saved; otherwise the plan in memory is kept.
	 */
	public static void onInit() {
		File file = planFile();
		// Without a file, bandPlanItems stays as it was, null by default.
		if (!file.exists())
			return;
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
			try {
				bandPlanItems = (PlanDay[]) in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void savePlan() {
		try {
			// Overwrites the file; a null plan is written as null and reads back as null.
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(planFile()));
			try {
				out.writeObject(bandPlanItems);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static PlanDay[] getBandPlanItems() {
		return bandPlanItems;
	}

	public static void setBandPlanItems(PlanDay[] items) {
		bandPlanItems = items;
	}

	public static boolean IsLogin() {
		// Logged in means the session token is non-empty.
		return !TextUtil.isEmpty(UserSession.getInstance().getToken());
	}

	public static void setActivityIsRun(boolean isRun) {
		activityIsRun = isRun;
	}
}
