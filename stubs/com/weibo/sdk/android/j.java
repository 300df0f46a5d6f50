// Stand-in for the Weibo sign-in SDK: an authorization-page error.
package com.weibo.sdk.android;

public class j extends Exception {

	public j(String message) {
		super(message);
	}
}
