/*
 * A checked exception carrying a message, for a context that is null.
 */
package com.iflytek.elpmobile.socialoauth.exception;

/**
 * 上下文为空
 */
public class NullContextException extends Exception {

	public NullContextException(String message) {
		super(message);
	}
}
