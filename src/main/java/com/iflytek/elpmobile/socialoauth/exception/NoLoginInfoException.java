/*
 * A checked exception carrying a message, for when no login information exists.
 */
package com.iflytek.elpmobile.socialoauth.exception;

/**
 * 没有登录信息
 */
public class NoLoginInfoException extends Exception {

	public NoLoginInfoException(String message) {
		super(message);
	}
}
