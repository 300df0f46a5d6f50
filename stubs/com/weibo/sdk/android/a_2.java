// Stand-in for the Weibo sign-in SDK: the API handle holding a token and its lifetime.
package com.weibo.sdk.android;

public class a_2 {

	private final String token;
	private final String expiresIn;

	public a_2(String token, String expiresIn) {
		this.token = token;
		this.expiresIn = expiresIn;
	}
}
