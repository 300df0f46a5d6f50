/*
 * Holds one integer resource identifier for the app name string.
 */
package com.iflytek.elpmobile.socialoauth.framework;

public final class R$string {
	public static final int app_name = 2131099648;
}
