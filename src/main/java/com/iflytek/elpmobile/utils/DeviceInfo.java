/*
 * Reads the device id and subscriber id from the telephony service of the application context. It
 * returns an empty string when the value is null or the permission is denied, so callers never
 * receive null.
 */
package com.iflytek.elpmobile.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.iflytek.elpmobile.app.talkcarefree.TalkCareApplication;

/**
 * 设备标识（IMEI、IMSI）；取不到时为 ""。
 */
public class DeviceInfo {

	private static TelephonyManager telephony() {
		return (TelephonyManager) TalkCareApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static String getImei() {
		try {
			String imei = telephony().getDeviceId();
			return imei == null ? "" : imei;
		} catch (SecurityException e) {
			return "";
		}
	}

	public static String getImsi() {
		try {
			String imsi = telephony().getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (SecurityException e) {
			return "";
		}
	}
}
