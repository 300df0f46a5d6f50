// Stand-in for the Weibo sign-in SDK: an authorization-page error.
package com.weibo.sdk.android;

public class WeiboDialogError extends Exception {

	public WeiboDialogError(String message) {
		super(message);
	}
}
