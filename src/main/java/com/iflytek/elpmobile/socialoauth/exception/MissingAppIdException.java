/*
 * A checked exception carrying a message, for a login that has no app id.
 */
package com.iflytek.elpmobile.socialoauth.exception;

/**
 * 缺少应用ID
 */
public class MissingAppIdException extends Exception {

	public MissingAppIdException(String message) {
		super(message);
	}
}
