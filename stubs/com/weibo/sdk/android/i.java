// Stand-in for the Weibo sign-in SDK: a sign-in error.
package com.weibo.sdk.android;

public class i extends Exception {

	public i(String message) {
		super(message);
	}
}
